#!/usr/bin/env bash
# Fetches and unpacks the aar libraries, then makes R and the resource package (target/resources.ap_)
# with Debian's aapt. Arguments: the framework-res.apk that aapt compiles against, the Kotlin version.
set -euo pipefail
t=target
# Listed flat, as g:a:v[:type]: the libraries' poms name their aar dependencies as jars.
# (androidx.test:monitor is Robolectric's, for the tests.)
libs="androidx.activity:activity:1.1.0 androidx.annotation:annotation-experimental:1.0.0
androidx.appcompat:appcompat:1.2.0 androidx.appcompat:appcompat-resources:1.2.0
androidx.arch.core:core-runtime:2.1.0 androidx.cardview:cardview:1.0.0
androidx.constraintlayout:constraintlayout:2.0.4 androidx.coordinatorlayout:coordinatorlayout:1.1.0
androidx.core:core:1.3.2 androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0
androidx.drawerlayout:drawerlayout:1.0.0 androidx.dynamicanimation:dynamicanimation:1.0.0
androidx.exifinterface:exifinterface:1.0.0 androidx.fragment:fragment:1.2.5
androidx.interpolator:interpolator:1.0.0 androidx.lifecycle:lifecycle-livedata:2.2.0
androidx.lifecycle:lifecycle-livedata-core:2.2.0 androidx.lifecycle:lifecycle-runtime:2.2.0
androidx.lifecycle:lifecycle-viewmodel:2.2.0 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.2.0
androidx.loader:loader:1.0.0 androidx.recyclerview:recyclerview:1.1.0 androidx.savedstate:savedstate:1.0.0
androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.transition:transition:1.2.0
androidx.vectordrawable:vectordrawable:1.1.0 androidx.vectordrawable:vectordrawable-animated:1.1.0
androidx.versionedparcelable:versionedparcelable:1.1.0 androidx.viewpager:viewpager:1.0.0
androidx.viewpager2:viewpager2:1.0.0 com.google.android.material:material:1.2.1
io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 io.github.scwang90:refresh-layout-kernel:2.0.5
io.github.scwang90:refresh-header-classics:2.0.5 io.github.scwang90:refresh-footer-classics:2.0.5
io.github.scwang90:refresh-drawable-paint:2.0.5 com.qmuiteam:qmui:2.0.1
com.geyifeng.immersionbar:immersionbar:3.2.2 com.alibaba:arouter-api:1.5.2
com.drakeet.multitype:multitype:4.3.0 com.github.bumptech.glide:glide:4.11.0
com.github.bumptech.glide:gifdecoder:4.11.0 androidx.test:monitor:1.8.0
org.jetbrains.kotlin:kotlin-android-extensions:$2:jar"
if [ ! -d $t/aars ]; then
    mkdir -p $t
    {
        echo '<project><modelVersion>4.0.0</modelVersion><groupId>l</groupId><artifactId>l</artifactId><version>1</version><dependencies>'
        for l in $libs; do
            IFS=: read -r g a v type <<< "$l"
            echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${type:-aar}</type>"
            echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        done
        echo '</dependencies></project>'
    } > $t/libs.xml
    mvn -q -f $t/libs.xml org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory=aars
fi
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r
for f in $t/aars/*.aar; do
    unzip -qo "$f" -d $t/aar/"$(basename "$f" .aar)"
done
# aapt v1 rejects a redeclared android: attribute that carries a format.
sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' $t/aar/*/res/values/values.xml
res=()
packages=com.ixvovex.model:mobile.sport.app.xm:velsara.pingtai.build
for d in $t/aar/*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" \
    -A src/main/assets -J $t/generated-sources/r --custom-package com.ixvovex.aichitutu \
    --extra-packages "$packages" -F $t/resources.ap_
# aapt's comments only slow javac down.
find $t/generated-sources/r -name R.java -exec sed -i -e '/\/\*\*.*\*\//d' -e '/\/\*\*/,/\*\//d' {} +
