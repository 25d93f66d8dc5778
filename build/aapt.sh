#!/usr/bin/env bash
# Unpacks the support library AARs that Maven copied to target/aars: their classes go on the class
# path (target/classes; androidx.test's, which only Robolectric needs, target/test-classes), and
# their res joins the app's for Debian's aapt, which writes R for the app and each library package
# and the resources file Robolectric loads (src/test/resources/com/android/tools).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aars/*.aar; do
  name=$(basename "$a" .aar)
  d="$t/aar/$name"
  unzip -qo "$a" -d "$d"
  case $name in
    androidx.test*) out="$t/test-classes" ;;
    *) out="$t/classes"
       [ -d "$d/res" ] && res+=(-S "$d/res")
       pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)") ;;
  esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
