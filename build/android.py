#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java, less the files that out-of-build.txt lists, to target/src-main.
2. Unpacks the classes of each AAR (target/aars, copied there by maven-dependency-plugin)
   into target/classes, and copies its res, rewritten where Debian's aapt v1 rejects it.
3. Links src/main/res, the AARs' res and src/main/assets with aapt against framework-res.apk
   into target/resources.ap_, and writes the R classes: com.video.cleaner.R, the R of the
   project packages that name R, and each AAR's R with the app's ids.
4. Compiles src/main/aidl with Debian's aidl.
5. Writes Robolectric's com/android/tools/test_config.properties.
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.video.cleaner'
# Project packages whose code names an R class of their own.
PROJECT_R_PACKAGES = ['com.lorvono.common', 'com.telsavio.telsavio', 'com.telsavio.handler', 'com.bribeza.view.skeleton',
                      'com.bribeza.base', 'com.bribeza.cleaner']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def out_patterns():
    with open(os.path.join(ROOT, 'out-of-build.txt')) as f:
        return [l.split('#')[0].strip() for l in f if l.split('#')[0].strip()]


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dst = os.path.join(TARGET, 'src-main')
    shutil.rmtree(dst, ignore_errors=True)
    patterns = out_patterns()
    for base, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), src).replace(os.sep, '/')
            if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip('*')) and p.endswith('/**')
                   for p in patterns):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(base, name), os.path.join(dst, rel))


def fix_res(res):
    """Rewrites what aapt v1 rejects in library resources."""
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)$', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', text)
        new = re.sub(r'<dimen\s+name="([^"]*)">\s*([\d.]+%)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'<macro\b.*?</macro>', '', new, flags=re.S)
        new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]*)"', r'<attr name="\1"', new)
        new = dedupe_styleable_attrs(new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'"@id/', '"@+id/', text)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def dedupe_styleable_attrs(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+name="(android:[^"]*)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, text, flags=re.S)


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    listing = os.path.join(TARGET, 'aar-unpacked.txt')
    if os.path.exists(listing):
        with open(listing) as f:
            for rel in f.read().split('\n'):
                if rel and os.path.isfile(os.path.join(classes, rel)):
                    os.remove(os.path.join(classes, rel))
    unpacked, libs = [], []
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jars = [n for n in names if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
            for jar in jars:
                with z.open(jar) as jf, zipfile.ZipFile(jf) as inner:
                    for entry in inner.namelist():
                        # META-INF/*.kotlin_module lets kotlinc find the AARs' top-level functions.
                        if entry.endswith('.class') or entry.endswith('.kotlin_module') or \
                                not entry.endswith('/') and not entry.startswith('META-INF/'):
                            inner.extract(entry, classes)
                            unpacked.append(entry)
            manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
            package = re.search(r'package="([^"]+)"', manifest)
            rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if has_res:
                out = os.path.join(res_root, name)
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, out)
                fix_res(os.path.join(out, 'res'))
            libs.append((name, package.group(1) if package else None, rtxt,
                         os.path.join(res_root, name, 'res') if has_res else None))
    with open(listing, 'w') as f:
        f.write('\n'.join(unpacked))
    return libs


def link_resources(libs):
    gen = os.path.join(TARGET, 'generated-sources', 'android')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, 'aapt')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for _, _, _, res in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--output-text-symbols', symbols, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    values = {}
    with open(os.path.join(symbols, 'R.txt')) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    for package in PROJECT_R_PACKAGES:
        write_r(gen, package, sorted(values), values)
    written = {APP_PACKAGE} | set(PROJECT_R_PACKAGES)
    for _, package, rtxt, _ in libs:
        if not package or package in written:
            continue
        written.add(package)
        keys = []
        for line in rtxt.split('\n'):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                keys.append((parts[1], parts[2]))
        write_r(gen, package, keys, values)
    return gen


def write_r(gen, package, keys, values):
    types = {}
    for t, n in keys:
        types.setdefault(t, []).append(n)
    out = ['package %s;' % package, '', 'public final class R {']
    for t in sorted(types):
        out.append('  public static final class %s {' % t)
        for n in types[t]:
            jtype, value = values[(t, n)]
            if jtype == 'int[]':
                out.append('    public static final int[] %s = %s;' % (n, value))
            else:
                out.append('    public static final int %s = %s;' % (n, value))
        out.append('  }')
    out.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')


def compile_aidl(gen):
    aidl_root = os.path.join(ROOT, 'src', 'main', 'aidl')
    for path in glob.glob(os.path.join(aidl_root, '**', '*.aidl'), recursive=True):
        subprocess.run(['aidl', '-I' + aidl_root, '-o' + gen, path], check=True)


def robolectric_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    copy_sources()
    libs = unpack_aars()
    gen = link_resources(libs)
    compile_aidl(gen)
    robolectric_config()


if __name__ == '__main__':
    sys.exit(main())
