#!/usr/bin/env bash
# Android build steps Maven has no plugin for: AAR classes onto the class path, R and the
# resource package by Debian's aapt, and Robolectric's test config.
# Called by the pom (exec-maven-plugin, generate-sources) with: BUILD_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs (copied by the pom): their classes unzipped into the output folder, so compilers and
#    tests see them; their res/ and manifest kept for aapt.
mkdir -p $T/classes
for aar in $T/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && unzip -qo "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [ -d "$dir/res" ] && python3 scripts/fix-aar-res.py "$dir/res"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
done
# Kotlin finds an AAR's top-level functions (viewModelScope, asLiveData, ...) through its .kotlin_module.
for jar in $T/aar/*/classes.jar; do unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; done

# 2. R.java for the app and each AAR's package, and the binary resource package.
res=(-S src/main/res)
pkgs=()
for lib in com.google.android.material.material androidx.appcompat.appcompat androidx.appcompat.appcompat-resources; do [ -d $T/aar/$lib/res ] && res+=(-S $T/aar/$lib/res); done
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  case " com.google.android.material.material androidx.appcompat.appcompat androidx.appcompat.appcompat-resources " in *" $name "*) ;; *) [ -d "$dir/res" ] && res+=(-S "$dir/res");; esac
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# 3. Robolectric loads the resource package in binary mode.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.zenlador.uscisprocessingtime
PROPS

