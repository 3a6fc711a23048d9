#!/usr/bin/env bash
# Puts every AAR's classes on the classpath, compiles the resources with Debian's aapt into R.java
# and target/resources.ap_, and tells Robolectric where they are (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/jetified

# 1. Jetify the non-androidx AARs that still use the support library.
if [ ! -f $T/jetifier/Jetify.class ]; then
  cat > $T/jetifier/Jetify.java <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.Collections;
public class Jetify {
  public static void main(String[] a) {
    Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
        TimestampsPolicy.Companion.getKEEP_PREVIOUS())
      .transform2(Collections.singleton(new FileMapping(new File(a[0]), new File(a[1]))), true, false);
  }
}
JAVA
  javac -nowarn -cp "$T/jetifier/*" -d $T/jetifier $T/jetifier/Jetify.java
fi
IFS=: read -ra AARS < $T/aars.txt || true
IFS=: read -ra RES_AARS < $T/aars-res.txt || true
declare -A JET
for aar in "${AARS[@]}"; do
  name=$(basename "$aar" .aar)
  out=$aar
  tmp=$T/aars/$name.jar
  unzip -p "$aar" classes.jar > "$tmp" 2>/dev/null || true
  if [[ $aar != */androidx/* ]] && [ -s "$tmp" ] && [ "$(unzip -p "$tmp" | grep -ac 'android/support/')" != 0 ]; then
    out=$T/jetified/$name.aar
    [ -f "$out" ] || java -cp "$T/jetifier:$T/jetifier/*" Jetify "$aar" "$out"
  fi
  rm -f "$tmp"
  JET[$aar]=$out
done

# 2. Unzip each AAR and its jars into target/classes.
for aar in "${AARS[@]}"; do
  src=${JET[$aar]}
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$src" -d "$dir"
    # 3. aapt v1 does not take aapt2's <id name="x"/>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( ?/>)#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
done
rm -f $T/classes/module-info.class

# 4. R for the app and every runtime library with resources.
args=() pkgs=()
for aar in "${RES_AARS[@]}"; do
  dir=$T/aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

# 5. Where Robolectric finds the manifest and the resources.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=hfmc.mylt.kenu
PROPS
