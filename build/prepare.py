#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Copies src/main/java and stubs/ into target/filtered-src, leaving out the files named in
   skip-list.txt (a path a line; '#' starts a comment).
2. Unpacks the AARs that Maven copied to target/aar-files: their classes into target/classes,
   their res/ aside, fixed for Debian's aapt 10.
3. Runs aapt once: R.java for io.legado.app and every library package, and target/resources.ap_
   for Robolectric.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(TARGET, 'filtered-src')
AAR_DIR = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def skip_list():
    path = os.path.join(ROOT, 'skip-list.txt')
    if not os.path.exists(path):
        return set()
    with open(path, encoding='utf-8') as f:
        return {line.split('#', 1)[0].strip() for line in f} - {''}


def copy_sources():
    skipped = skip_list()
    shutil.rmtree(SRC, ignore_errors=True)
    for top in ('src/main/java', 'stubs'):
        base = os.path.join(ROOT, top)
        for dirpath, _, files in os.walk(base):
            for name in files:
                rel = os.path.relpath(os.path.join(dirpath, name), ROOT)
                if rel in skipped or not name.endswith(('.kt', '.java')):
                    continue
                dest = os.path.join(SRC, os.path.relpath(rel, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(os.path.join(ROOT, rel), dest)


def fix_values(text, macros):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return text


def fix_res(res):
    """Rewrites what aapt 10 (API 29) rejects in an AAR's res folder."""
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
                macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        orig = text
        for _ in range(3):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = fix_values(text, macros)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        if text != orig:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars():
    """Returns (res folders, packages) of the AARs; classes go to target/classes."""
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar-files', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AAR_DIR, name)
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, 'res')):
                fix_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/versions')])
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            with open(manifest, encoding='utf-8') as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(sorted(set(packages))),
            '-J', SRC, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    # core >= 1.7 reads ColorStateListItem_android_lStar, an API 31 attribute that aapt 10 drops
    for r in glob.glob(os.path.join(SRC, '**', 'R.java'), recursive=True):
        with open(r, encoding='utf-8') as f:
            text = f.read()
        if 'ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                          r'\1\n\2public static \3int ColorStateListItem_android_lStar=\4;', text)
            with open(r, 'w', encoding='utf-8') as f:
                f.write(text)


def main():
    copy_sources()
    res_dirs, packages = unpack_aars()
    run_aapt(res_dirs, packages)


if __name__ == '__main__':
    sys.exit(main())
