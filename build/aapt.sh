#!/bin/bash
# Usage: aapt.sh <basedir> <target dir> <framework-res.apk>
# Links app res + every unpacked AAR's res; writes R.java for the app package and for
# every AAR package whose R.txt is non-empty and each package of build/r-packages.txt, and the resources apk for Robolectric.
set -euo pipefail
B="$1"; T="$2"; FW="$3"
S=(-S "$B/src/main/res")
P=""
for d in "$T"/aar/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    P="${P:+$P }$pkg"
  fi
done
P="$P $(grep -v '^#' "$B/build/r-packages.txt")"      # the app's own R packages
P=$(echo $P | tr ' ' '\n' | sort -u | paste -sd: -)   # de-duplicate, colon-separated
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
A=()
[ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")   # Robolectric 4.18 reads assets only from the apk
cmd=(aapt package -f -m --auto-add-overlay
     -M "$B/src/main/AndroidManifest.xml"
     -I "$FW"
     "${S[@]}"
     "${A[@]}"
     ${P:+--extra-packages "$P"}
     -J "$T/generated-sources/r"
     -F "$T/resources.ap_")
echo "${cmd[@]}" > "$T/aapt-command.txt"
"${cmd[@]}"
