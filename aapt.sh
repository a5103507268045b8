#!/bin/bash
# usage: aapt.sh <basedir> <builddir> <app package> <extra app packages, colon-separated>
# Unpacks the AARs into target/aar-classes (test-only ones: target/aar-test-classes), makes R.java
# for every package (compiled too) and target/resources.ap_ with aapt, and writes Robolectric's
# test config.
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; EXTRA=$4
FW=/usr/share/android-framework-res/framework-res.apk
explode() { # $1 = dir of .aar files, $2 = where to unpack them, $3 = classes dir
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    [ "$1" != "$OUT/aar-files/main" ] && [ -e "$OUT/aar-files/main/$(basename "$a")" ] && continue
    d="$2/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    # aapt v1 does not know the aapt2 shorthand <id name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
  done
}
explode "$OUT/aar-files/main" "$OUT/aar" "$OUT/aar-classes"
explode "$OUT/aar-files/test" "$OUT/aar-test" "$OUT/aar-test-classes"
args=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
pkgs="$EXTRA"
for d in "$OUT"/aar/*/ "$OUT"/aar-test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs="$pkgs:$p"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | grep -v '^$' | paste -sd:)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$FW" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" \
  --extra-packages "$pkgs"
mkdir -p "$OUT/classes"
javac -nowarn --release 8 -d "$OUT/classes" $(find "$OUT/generated-sources/r" -name R.java)
cfg="$OUT/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
