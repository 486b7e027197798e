#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources).
# Usage: android-res.sh <project basedir> <project build directory>
#  - unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#  - puts their classes on the class path (main -> target/classes, test -> target/test-classes)
#  - runs Debian's aapt: R.java for the app and for every library package, and the resource apk
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "need Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2; exit 1; }
MANIFEST=$B/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/aars"
mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

S_ARGS=(-S "$B/src/main/res")            # first -S wins: the app's own resources first
A_ARGS=()
[ -d "$B/src/main/assets" ] && A_ARGS+=(-A "$B/src/main/assets")
PKGS=()
for kind in main test; do
  for f in "$T/aar-files/$kind"/*.aar; do
    [ -f "$f" ] || continue
    d="$T/aars/$kind/$(basename "$f" .aar)"
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    out=$T/classes; [ "$kind" = test ] && out=$T/test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt2-only syntax in newer AARs (lifecycle 2.3, savedstate 1.1): <id name="x"/> -> <item type="id" name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
      S_ARGS+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && A_ARGS+=(-A "$d/assets")
    [ -s "$d/R.txt" ] && PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")   # library has resources: give it an R
  done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
set +x

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
