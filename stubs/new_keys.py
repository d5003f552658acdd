#!/usr/bin/env python3
"""Writes new random AES keys to the raw key files that the app and the server replacement read
(src/main/res/raw/zzxy, xcleaner, xcleaner_common).

The code reads a key file as: Base64 text of the file's bytes, hex-decoded. So each file holds the
48 bytes whose Base64 text is 64 random hex characters, i.e. a 256-bit key. New keys leave the
ciphertexts that the code carries (the Adjust token) undecodable, as they should stay.
Run from the project root: python3 stubs/new_keys.py
"""
import base64
import binascii
import os

RAW = os.path.join('src', 'main', 'res', 'raw')

for name in ('zzxy', 'xcleaner', 'xcleaner_common'):
    hex_key = binascii.hexlify(os.urandom(32)).decode()
    raw = base64.b64decode(hex_key)
    assert base64.b64encode(raw).decode() == hex_key
    with open(os.path.join(RAW, name), 'wb') as f:
        f.write(raw)
    print(name, 'written')
