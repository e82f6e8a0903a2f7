#!/usr/bin/env bash
# Packages the app's resources with aapt into target/app.ap_, each at the id that R.java gives it.
# Arguments: the android-all jar to link against, and androidx.test:monitor's AAR, whose classes.jar
# the tests need on their class path (Maven leaves an AAR off it).
set -euo pipefail
gen=target/generated-res
rm -rf "$gen"
mkdir -p "$gen/values" "$gen/raw" "$gen/drawable"

# values/public.xml from R.java's constants; a style's '.' stands as '_' in R.
awk '/static final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/dorterel/app/R.java > "$gen/values/public.xml"

# R's name for a file of node_modules/: its path lowercased, '/' made '_', all but [a-z0-9_] dropped.
copy() {
  local path=${2%.*}
  path=${path,,}
  path=${path//\//_}
  cp "$2" "$gen/$1/__${path//[^a-z0-9_]/}.${2##*.}"
}
for font in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  copy raw "$font"
done
for icon in back-icon back-icon-mask clear-icon close-icon search-icon; do
  copy drawable "node_modules/@react-navigation/elements/lib/module/assets/$icon.png"
done

# --no-crunch: the PNGs keep their bytes.
aapt package -f --no-crunch --auto-add-overlay -M AndroidManifest.xml -S "$gen" -S res -I "$1" -F target/app.ap_
unzip -qo "$2" classes.jar -d target/monitor
