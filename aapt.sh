#!/usr/bin/env bash
# Unpacks the aars into target/, puts their classes in target/classes and runs aapt once
# to make R for the app and the aars' packages, and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
res=()
packages=
for aar in target/aars/*.aar; do
    dir=target/aars/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir" target/classes
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' "$dir/AndroidManifest.xml")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "${packages#:}"
