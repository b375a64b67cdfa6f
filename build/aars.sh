#!/usr/bin/env bash
# Relocates the parcelize compiler plugin, unpacks the resolved AARs (classes into target/classes, res for aapt)
# and runs aapt to make R and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
[ -f $T/parcelize.jar ] || java build/Relocate.java $T/parcelize-embeddable.jar $T/parcelize.jar
mkdir -p $T/classes $T/aars $T/generated-sources/r $T/assets
res_args=() packages=()
for aar in $( (cat $T/aars-runtime.txt; echo; cat $T/aars-test.txt) | tr ':' '\n' | awk 'NF && !seen[$0]++'); do
  dir=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes 2>/dev/null -x 'META-INF/MANIFEST.MF' 'androidx/databinding/library/baseAdapters/BR.class'
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
packages+=(com.jaldelin.androidbaselibrary)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
