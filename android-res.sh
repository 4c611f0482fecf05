#!/bin/sh
# Run by Maven (generate-sources) in the project's folder. Unpacks the AARs that Maven copied to
# target/aar, puts their classes on the main or the test class path, and makes R and
# target/resources.ap_ with Debian's aapt from the app's and the compile/runtime AARs' resources.
set -e
cd target/aar
for aar in */*/*.aar; do (cd "$(dirname "$aar")" && jar xf "$(basename "$aar")"); done
# aapt v1 does not know aapt2's <id name="..."/> shorthand.
sed -i 's/<id name=/<item type="id" name=/g' */*/res/values*/*.xml
mkdir -p ../classes ../test-classes ../generated-sources/r
res= packages=
for dir in */*; do
    case $dir in test/*) out=../test-classes ;; *) out=../classes
        if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd $out && jar xf "../aar/$jar"); fi
    done
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $res \
    --extra-packages "${packages#:}" -J ../generated-sources/r -F ../resources.ap_
