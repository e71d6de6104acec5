#!/usr/bin/env python3
"""Android side of the Maven build, run at generate-sources (see pom.xml).

1. Unpacks the classes of the AARs that maven-dependency-plugin copied into target/aar/main
   (into target/classes) and target/aar/test (into target/test-classes): Maven puts no AAR on a
   class path.
2. Copies each AAR's res/ and rewrites the copy so that Debian's aapt 10 reads it.
3. Writes values/public.xml and the id items from the first commit's R.java files, so that every
   resource that the res folders define keeps the id that those R.java files give it.
4. Runs aapt package against Debian's framework-res.apk: target/resources.ap_ and the R classes of
   the libraries (the generated R of a package whose R.java the sources hold is dropped).
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
MAIN_RES = os.path.join(ROOT, "src", "main", "res")
MAIN_ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN_R = os.path.join(TARGET, "generated-sources", "r")

VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
               "attr": "attr", "bool": "bool", "integer": "integer", "plurals": "plurals",
               "array": "array", "string-array": "array", "integer-array": "array",
               "fraction": "fraction", "drawable": "drawable"}


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
        for name in jars:
            with z.open(name) as f, zipfile.ZipFile(f) as jar:
                for entry in jar.namelist():
                    if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST") or \
                            re.match(r"META-INF/.*\.(SF|RSA|DSA)$", entry, re.I):
                        continue
                    jar.extract(entry, dest)


def rewrite_res(res_dir):
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
            new = re.sub(r"(<item type=\"id\"[^>]*?)\s*/>", r"\1/>", new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def defined_resources(res_dirs):
    """(type, name) of every resource that the res folders define."""
    found = set()
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split("-")[0]
            folder = os.path.join(res, sub)
            if kind == "values":
                for path in glob.glob(os.path.join(folder, "*.xml")):
                    try:
                        root = ElementTree.parse(path).getroot()
                    except ElementTree.ParseError:
                        continue
                    for el in root.iter():
                        name = el.get("name")
                        if not name:
                            continue
                        tag = el.tag
                        if tag == "item" and el.get("type"):
                            found.add((el.get("type"), name))
                        elif tag in VALUE_TYPES and (tag != "attr" or not name.startswith("android:")):
                            found.add((VALUE_TYPES[tag], name))
            else:
                for path in os.listdir(folder):
                    found.add((kind, path.split(".")[0]))
    return found


# aapt 10 aborts unless attr is the first type (0x7f01), while the first commit's ids put anim at
# 0x7f01 and attr at 0x7f04. The two types are swapped for aapt and swapped back in its output.
SWAPPED = {0x01: 0x04, 0x04: 0x01}


def swap_types(res_id):
    kind = (res_id >> 16) & 0xFF
    if res_id >> 24 == 0x7F and kind in SWAPPED:
        return (res_id & 0xFF00FFFF) | (SWAPPED[kind] << 16)
    return res_id


def swap_value(buf, at):
    """A Res_value at `at`: swaps the type of a reference or attribute in place."""
    if buf[at + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_word(buf, at + 4)


def swap_word(buf, at):
    struct.pack_into("<I", buf, at, swap_types(struct.unpack_from("<I", buf, at)[0]))


def swap_chunks(buf, start, end):
    """Walks the resource chunks in buf[start:end] and swaps the two types everywhere."""
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", buf, start)
        if kind in (0x0002, 0x0003):  # table, xml: chunks inside
            swap_chunks(buf, start + header, start + size)
        elif kind == 0x0200:  # package
            type_strings = start + struct.unpack_from("<I", buf, start + 268)[0]
            count = struct.unpack_from("<I", buf, type_strings + 8)[0]
            offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
            if count >= 4:
                a, b = struct.unpack_from("<II", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 12)[0]
                struct.pack_into("<I", buf, offsets, b)
                struct.pack_into("<I", buf, offsets + 12, a)
            swap_chunks(buf, start + header, start + size)
        elif kind in (0x0201, 0x0202):  # type, type spec
            buf[start + 8] = SWAPPED.get(buf[start + 8], buf[start + 8])
            if kind == 0x0201:
                swap_entries(buf, start, header)
        elif kind == 0x0180:  # xml resource map
            for at in range(start + header, start + size, 4):
                swap_word(buf, at)
        elif kind == 0x0102:  # xml start element
            ext = start + header
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:  # xml cdata
            swap_value(buf, start + header + 4)
        start += size


def swap_entries(buf, start, header):
    count, entries = struct.unpack_from("<II", buf, start + 12)
    for i in range(count):
        offset = struct.unpack_from("<I", buf, start + header + 4 * i)[0]
        if offset == 0xFFFFFFFF:
            continue
        at = start + entries + offset
        size, flags = struct.unpack_from("<HH", buf, at)
        if flags & 0x0001:  # a bag: parent, then (attr, value) pairs
            swap_word(buf, at + 8)
            for j in range(struct.unpack_from("<I", buf, at + 12)[0]):
                swap_word(buf, at + size + 12 * j)
                swap_value(buf, at + size + 12 * j + 4)
        else:
            swap_value(buf, at + size)


def swap_back(apk, r_dir):
    patched = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(patched, "w") as out:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc" or (info.filename.endswith(".xml") and data[:2] == b"\x03\x00"):
                data = bytearray(data)
                swap_chunks(data, 0, len(data))
                data = bytes(data)
            out.writestr(info, data)
    os.replace(patched, apk)
    for path in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        text = re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), text)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def first_commit_ids():
    """type -> name -> id from the R.java files under src/main/java."""
    ids = {}
    for path in glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True):
        kind = None
        with open(path, encoding="utf-8") as f:
            for line in f:
                m = re.match(r"\s*public static final class (\w+)", line)
                if m:
                    kind = m.group(1)
                    continue
                # "public static final int x = N;" (or "final static"), or, in a static block, "x = N;"
                m = re.match(r"\s*(?:public (?:static (?:final )?|final static )int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
                if m and kind != "styleable":
                    ids.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)
    return ids


def write_id_values(res_dir, aar_res_dirs):
    ids = first_commit_ids()
    values = os.path.join(res_dir, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "r_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        for name in sorted(ids.get("id", {})):
            f.write(f'    <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")
    defined = defined_resources([res_dir] + aar_res_dirs)
    by_r_name = {(kind, name.replace(".", "_")): name for kind, name in defined}
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        for kind in sorted(ids):
            for r_name, value in sorted(ids[kind].items(), key=lambda kv: kv[1]):
                name = by_r_name.get((kind, r_name))
                if name:
                    f.write(f'    <public type="{kind}" name="{name}" id="0x{swap_types(value):08x}"/>\n')
        f.write("</resources>\n")


def main():
    # the framework module's R (com.evdetro.framework.R), which no first-commit R.java holds
    aar_res_dirs, packages = [], ["com.evdetro.framework"]
    shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
    for scope, dest in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(TARGET, "aar", scope, "*.aar"))):
            unpack_classes(aar, os.path.join(TARGET, dest))
            if scope != "main":
                continue
            out = os.path.join(TARGET, "aar-res", os.path.basename(aar)[:-4])
            with zipfile.ZipFile(aar) as z:
                z.extract("AndroidManifest.xml", out)
                names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
                for n in names:
                    z.extract(n, out)
            manifest = ElementTree.parse(os.path.join(out, "AndroidManifest.xml")).getroot()
            if names:
                rewrite_res(os.path.join(out, "res"))
                aar_res_dirs.append(os.path.join(out, "res"))
                packages.append(manifest.get("package"))

    res = os.path.join(TARGET, "res-main")
    shutil.rmtree(res, ignore_errors=True)
    if os.path.isdir(MAIN_RES):
        shutil.copytree(MAIN_RES, res)
    write_id_values(res, aar_res_dirs)

    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", res]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    for d in aar_res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(MAIN_ASSETS):
        cmd += ["-A", MAIN_ASSETS]
    cmd += ["-I", FRAMEWORK, "-J", GEN_R, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    swap_back(os.path.join(TARGET, "resources.ap_"), GEN_R)
    for generated in glob.glob(os.path.join(GEN_R, "**", "R.java"), recursive=True):
        if os.path.exists(os.path.join(SRC, os.path.relpath(generated, GEN_R))):
            os.remove(generated)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write("android_custom_package=com.teltavik.book\n")


if __name__ == "__main__":
    sys.exit(main())
