#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): puts the classes of every unpacked AAR
# on the class path (target/classes), runs Debian's aapt over src/main/res and every AAR's res/
# to write the R sources and the resource APK, and writes the test_config.properties that
# Robolectric reads to find that APK and the manifest.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars="$target/aar"
gen="$target/generated-sources/r"
out="$target/android"
mkdir -p "$target/classes" "$gen" "$out/com/android/tools"

resdirs=(-S "$base/src/main/res")
packages="com.renmefen.customer.app:io.intercom.android.sdk:io.intercom.android.sdk.fcm:com.stripe.android"
for aar in "$aars"/*.aar; do
    dir="${aar%.aar}/"
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
        resdirs+=(-S "${dir}res")
    fi
    if [ -f "${dir}AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done

# AARs that only the tests use (Robolectric's androidx.test): classes only, on the test class path
for aar in "$target"/aar-test/*.aar; do
    [ -f "$aar" ] && [ ! -f "$aars/$(basename "$aar")" ] && unzip -p "$aar" classes.jar > "$out/test-aar.jar" \
        && unzip -qo "$out/test-aar.jar" -d "$out" && rm "$out/test-aar.jar"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -A "$base/src/main/assets" \
    "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" \
    -F "$out/resources.ap_" \
    --extra-packages "$packages"

cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.renmefen.customer
PROPS
