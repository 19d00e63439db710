#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class paths) and runs aapt once over the app's,
# the stand-ins' and the AARs' resources: one resource table, every R class with final ids, and the
# resource apk that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
bd=$1
framework=$2
root=$(pwd)
mkdir -p "$bd/classes" "$bd/test-classes/com/android/tools" "$bd/aar" "$bd/generated-sources/r"

unpack() { # aar file, class output dir
    local aar=$1 out=$2 dir="$bd/aar/$(basename "$1" .aar)"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o -d "$out" "$jar" -x "META-INF/*" || [ $? -eq 11 ]; fi
    done
    return 0
}

packages=cn.dalmeto.account:cc.dradebex.oa.foundation
res_args=(-S src/main/res)
for r in stubs/*/res; do
    [ -d "$r" ] && res_args+=(-S "$r")
done
for aar in "$bd"/aars/main/*.aar; do
    unpack "$aar" "$bd/classes"
    dir="$bd/aar/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
for aar in "$bd"/aars/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$bd/test-classes"
done

mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay \
    -J "$bd/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    "${res_args[@]}" \
    -A src/main/assets \
    -I "$framework" \
    --extra-packages "$packages" \
    -F "$bd/resources.ap_"

cat > "$bd/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$bd/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=cn.cynonia.dalmeto
PROPS
