#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to <build dir>/aar/{main,test} and puts its classes.jar (and
# libs/*.jar) on the main or test class path (target/classes, target/test-classes; a test AAR that
# main has too stays on the main one). Then links the app's resources with Debian's aapt:
# src/main/res first, then each stub's res, then each AAR's res. Writes R.java for the app, for every
# package its code imports an R from and for every AAR's package (one set of ids), the resource APK
# that Robolectric loads, and Robolectric's test_config.properties.
# Called by pom.xml in generate-sources: aapt.sh <basedir> <build dir>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
app_packages=(me.dradalin.framework com.valvovex.theater.modules.main com.valvovex.theater.modules.home
  com.valvovex.theater.modules.drama com.valvovex.theater.modules.mine com.valvovex.theater.modules.common
  com.valvovex.theater.modules.welfare com.common.adlibrary ezy.ui.background ezy.ui.dialog
  ezy.ui.widget.indicator ezy.ui.widget.marquee ezy.ui.widget.threetextview
  com.bytedance.sdk.dp)  # the last: stand-ins whose code reads the ids their res declares

unpack() { # unpack <aar dir> <class dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    if [ "$1" != "$out/aar/main" ] && [ -e "$out/aar/main/${aar##*/}" ]; then continue; fi
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt2's shorthands that aapt reads otherwise: <id name=".."/>, a format on an android: attr, and
    # an @id/ that a layout names before any file declares it
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      # built against the old support library: onto the AndroidX names first
      if unzip -p "$jar" | grep -ac 'android/support/v4/view' >/dev/null; then
        java -cp "$out/jetify/*" "$base/scripts/Jetify.java" "$jar" "$jar.x" && mv "$jar.x" "$jar"
      fi
      unzip -q -o "$jar" -d "$2"
    done
  done
}
unpack "$out/aar/main" "$out/classes"
unpack "$out/aar/test" "$out/test-classes"

res_args=(-S "$base/src/main/res")
for dir in "$base"/stubs/*/res; do
  if [ -d "$dir" ]; then res_args+=(-S "$dir"); fi
done
packages=("${app_packages[@]}")
for aar in "$out"/aar/main/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -m -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.valvovex.theater
PROPS
