#!/bin/bash
# STAND-IN helper, not part of the product: makes, when missing, in the folder given (default target/stubs)
#   keystore.p12   the stand-in server's self-signed certificate and key (password changeit)
#   truststore.p12 that certificate alone, for -Djavax.net.ssl.trustStore=...
#   hosts          the stand-in's host names mapped to this machine, for -Djdk.net.hosts.file=...
# Usage: bash stubs/stores.sh [folder]
set -e
dir=${1:-target/stubs}
mkdir -p "$dir"
names="files.example updates.example tile.openstreetmap.org server.arcgisonline.com api.maptiler.com tile.thunderforest.com"

if [ ! -f "$dir/keystore.p12" ] || [ ! -f "$dir/truststore.p12" ]; then
	rm -f "$dir/keystore.p12" "$dir/truststore.p12" "$dir/stub.cer"
	san=$(for n in $names; do printf 'dns:%s,' "$n"; done)
	keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=files.example" \
		-ext "SAN=${san%,}" -keystore "$dir/keystore.p12" -storetype PKCS12 -storepass changeit -noprompt
	keytool -exportcert -alias stub -keystore "$dir/keystore.p12" -storepass changeit -file "$dir/stub.cer"
	# stored without protection, so the JVM reads it with no trustStorePassword set
	keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE -importcert -alias stub \
		-file "$dir/stub.cer" -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit -noprompt
fi

[ -f "$dir/hosts" ] || echo "127.0.0.1 $names" > "$dir/hosts"
