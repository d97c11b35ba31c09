#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes for
# the app's libraries, target/test-classes for the test-only ones) and builds, with Debian's aapt,
# the R classes and the resource APK that Robolectric reads.
set -euo pipefail
out="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
ex="$out/aar-exploded"
gen="$out/generated-sources/r"
rm -rf "$ex" "$gen"
mkdir -p "$ex" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$out"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$ex/$name"
    unzip -q -o "$aar" -d "$dir"
    dest="$out/test-classes"
    [ -f "$out/aars/main/$name.aar" ] && dest="$out/classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads no <id name=".."/>, and no enum value newer than API 29 (in values-v30).
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -name '*.xml' -path '*values-v30*' -exec sed -i '/windowLayoutInDisplayCutoutMode">always</d' {} +
        res_args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# Attributes newer than API 29, with their ids in android-all, as a small "android" package.
aapt package -f -x -M "$base/tools/android-extra/AndroidManifest.xml" -S "$base/tools/android-extra/res" \
    -I "$framework" -F "$out/android-extra.apk"

# aapt warns once per use of those ids, which are past framework-res's own table.
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" -I "$out/android-extra.apk" -I "$framework" \
    -J "$gen" -F "$out/resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dorrevo.sattamatka
EOF
