#!/usr/bin/env bash
# Runs in Maven's generate-sources phase. Unpacks the AARs that Maven copied into target/aar and
# puts their classes on the class path (androidx test AARs on the test class path only), then makes
# R and target/resources.ap_ with Debian's aapt; Robolectric reads the same output.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=()
for aar in $(find $t/aar -name '*.aar' | sort); do
    dir=${aar%.aar}.unpacked
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
    case "$aar" in $t/aar/androidx/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    mkdir -p $out
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d $out -x 'META-INF/*' || [ $? = 11 ] # 11: nothing but META-INF
        fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages android.support.compat:android.support.mediacompat:android.support.v7.recyclerview:android.support.coordinatorlayout \
    -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > $t/test-classes/com/android/tools/test_config.properties
