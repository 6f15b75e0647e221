#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the classes of the support AARs into
# target/classes (the androidx.test AARs into target/test-classes), then runs aapt over
# src/main/res and the AARs' res/ to make the R classes and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=analog.film.palette.pictail.camera.filter.pink
# R packages that the code imports and that no committed R.java holds.
R_PACKAGES="ly.img.android ly.img.android.pesdk.ui ly.img.android.pesdk.ui.all
  ly.img.android.pesdk.ui.adjustment ly.img.android.pesdk.ui.camera ly.img.android.pesdk.ui.focus
  ly.img.android.pesdk.ui.frame ly.img.android.pesdk.ui.overlay ly.img.android.pesdk.ui.sticker
  ly.img.android.pesdk.ui.text ly.img.android.pesdk.ui.text_design ly.img.android.pesdk.ui.transform"

mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-res
unpack() { # aar, class dir -> prints the AAR's package where it has resources
    local aar=$1 out=$2 dir=$T/aar-res/$(basename "$1" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1
    fi
}
RES_ARGS=() EXTRA=""
for aar in $T/aar/*.aar; do
    pkg=$(unpack "$aar" $T/classes)
    if [ -n "$pkg" ]; then
        RES_ARGS+=(-S "$T/aar-res/$(basename "$aar" .aar)/res")
        EXTRA="$EXTRA:$pkg"
    fi
done
for aar in $T/aar-test/*.aar; do unpack "$aar" $T/test-classes > /dev/null; done
for p in $R_PACKAGES; do EXTRA="$EXTRA:$p"; done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
    -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${EXTRA#:}" \
    -F $T/resources.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
