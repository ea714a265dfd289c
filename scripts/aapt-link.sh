#!/bin/sh
# Resources and class path for the AARs, without the Android SDK.
# maven-dependency-plugin has copied the main AARs to target/aar and the test-only
# ones (androidx.test:monitor ...) to target/test-aar. This script
#  1. unpacks each AAR and extracts its classes.jar and libs/*.jar into
#     target/classes (main) or target/test-classes (test), which puts them on the
#     compile and test class paths;
#  2. links the app's res with every AAR's res using aapt (v1) against the API-29
#     framework-res.apk: R.java for the app and for each library package
#     (--extra-packages) into target/generated-sources/r, and target/resources.ap_,
#     the binary resources Robolectric loads (see test_config.properties).
# Usage: aapt-link.sh <project.basedir> <project.build.directory>
set -eu
base=$1
target=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
jar=${JAR:-jar}            # the pom passes ${java.home}/bin/jar
gen=$target/generated-sources/r

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$framework" ]; then
    echo "aapt-link.sh: needs /usr/bin/aapt and $framework:" >&2
    echo "  apt-get install -y aapt android-framework-res" >&2
    exit 1
fi

unpack() {  # unpack <file.aar> <classes-dir>
    dir=${1%.aar}
    rm -rf "$dir"
    mkdir -p "$dir" "$2"
    (cd "$dir" && "$jar" xf "$1")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then
            (cd "$2" && "$jar" xf "$j")
        fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
}

set --                     # "$@" becomes the list of "-S <aar>/res" arguments
packages=
for aar in "$target"/aar/*.aar; do
    if [ ! -f "$aar" ]; then continue; fi
    unpack "$aar" "$target/classes"
    dir=${aar%.aar}
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        set -- "$@" -S "$dir/res"
        p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages=${packages:+$packages:}$p
    fi
done
for aar in "$target"/test-aar/*.aar; do
    if [ -f "$aar" ]; then
        unpack "$aar" "$target/test-classes"
    fi
done

if [ -d "$base/src/main/assets" ]; then
    set -- "$@" -A "$base/src/main/assets"
fi

rm -rf "$gen"
mkdir -p "$gen"
# The app's res comes first: with several -S the leftmost wins, the AARs' res are overlays.
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    -S "$base/src/main/res" "$@" \
    --extra-packages "$packages" \
    -J "$gen" \
    -F "$target/resources.ap_"
