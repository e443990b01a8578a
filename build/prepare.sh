#!/usr/bin/env bash
# Puts the classes of the AARs on the class paths (Maven puts no AAR there) and builds the
# resources with aapt: R.java for the app and each library package, and the resources apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
framework_res=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# Unzips each AAR of list $1 (a class path) and its jars into $2; prints the AAR folders.
unpack() {
    tr ":" "\n" < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        dir=$target/aars/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2"; fi
        done
        echo "$dir"
    done
}

main_aars=$(unpack "$target/aars-main.txt" "$target/classes")
tr ':' '\n' < "$target/aars-main.txt" | sort > "$target/aars-main.sorted"
tr ':' '\n' < "$target/aars-test.txt" | sort | comm -13 "$target/aars-main.sorted" - | tr '\n' ':' > "$target/aars-test-only.txt"
unpack "$target/aars-test-only.txt" "$target/test-classes" > /dev/null

res_args=(-S src/main/res)
packages=()
for dir in $main_aars; do
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework_res" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanririx.makeup
PROPERTIES
