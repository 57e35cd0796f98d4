#!/usr/bin/env python3
"""Build step (process-sources): what the Android build does before javac.

Maven leaves AARs off the class path, so the classes of every AAR that maven-dependency-plugin
copied to target/aars/ are unpacked into target/classes (test-only AARs into target/test-classes).
The app's resources (src/main/res) and the libraries' are compiled by Debian's aapt2, linked
against the framework's resource table into target/resources.ap_, and the R classes of the app's
and the libraries' packages are generated and compiled into target/classes. Robolectric finds the
linked resources through com/android/tools/test_config.properties.
"""
import glob
import io
import os
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zenvezo.discovermobile'
# The app's modules each read R under their own package name; they share the app's resources.
APP_R_PACKAGES = [APP_PACKAGE + '.' + module for module in
                  ('sylemex_ui', 'projectmanager', 'structuretools', 'tooltip', 'generic_ui')]
TARGET = 'target'
WORK = os.path.join(TARGET, 'android')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
MANIFEST = 'src/main/AndroidManifest.xml'
RES = 'src/main/res'
ASSETS = 'src/main/assets'


def newest(paths):
    times = [os.path.getmtime(p) for p in paths if os.path.exists(p)]
    return max(times) if times else 0


def files_under(folder):
    return [os.path.join(d, f) for d, _, fs in os.walk(folder) for f in fs]


def unpack_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            # Kotlin finds top-level functions through META-INF/*.kotlin_module: keep those.
            if (entry.is_dir() or name.endswith('module-info.class')
                    or (name.startswith('META-INF/') and not name.endswith('.kotlin_module'))):
                continue
            path = os.path.join(into, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(jar.read(entry))


def unpack_aar(aar, classes):
    """Unpacks an AAR's classes into `classes` and its manifest, R.txt and res/ into WORK."""
    folder = os.path.join(WORK, 'aar', os.path.basename(aar)[:-4])
    shutil.rmtree(folder, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                unpack_jar(z.read(name), classes)
            elif name.startswith('res/') or name in ('AndroidManifest.xml', 'R.txt'):
                z.extract(name, folder)
    return folder


def run(*command):
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('failed: ' + ' '.join(command[:2]))


def main():
    main_aars = sorted(glob.glob(os.path.join(TARGET, 'aars/main/*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(TARGET, 'aars/all/*.aar')))
                 if os.path.basename(a) not in main_names]
    # The libraries' classes are unpacked again only when the AARs change.
    unpacked = os.path.join(WORK, 'unpacked')
    if not os.path.exists(unpacked) or os.path.getmtime(unpacked) < newest(main_aars + test_aars):
        shutil.rmtree(os.path.join(WORK, 'aar'), ignore_errors=True)
        for aar in test_aars:
            unpack_aar(aar, TEST_CLASSES)
        for aar in main_aars:
            unpack_aar(aar, CLASSES)
        open(unpacked, 'w').close()
    libraries = [os.path.join(WORK, 'aar', name[:-4]) for name in sorted(main_names)]
    stamp = os.path.join(WORK, 'stamp')
    inputs = [unpacked] + files_under(RES) + [MANIFEST, __file__]
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(inputs):
        return
    shutil.rmtree(os.path.join(WORK, 'compiled'), ignore_errors=True)
    shutil.rmtree(os.path.join(WORK, 'r'), ignore_errors=True)

    # Compile each library's resources, then the app's, and link them all into one package.
    compiled, packages = [], []
    for folder in libraries:
        package = ET.parse(os.path.join(folder, 'AndroidManifest.xml')).getroot().get('package')
        res = os.path.join(folder, 'res')
        if not os.path.isdir(res) or not files_under(res):
            continue
        out = os.path.join(WORK, 'compiled', os.path.basename(folder) + '.zip')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        run('aapt2', 'compile', '--dir', res, '-o', out)
        compiled.append(out)
        if package not in packages:
            packages.append(package)
    app = os.path.join(WORK, 'compiled', 'app.zip')
    os.makedirs(os.path.dirname(app), exist_ok=True)
    run('aapt2', 'compile', '--dir', RES, '-o', app)
    generated = os.path.join(WORK, 'r')
    link = ['aapt2', 'link', '-o', os.path.join(TARGET, 'resources.ap_'), '-I', FRAMEWORK,
            '--manifest', MANIFEST, '--auto-add-overlay', '--java', generated,
            '--extra-packages', ':'.join(APP_R_PACKAGES + packages)]
    for archive in compiled + [app]:
        link += ['-R', archive]
    if os.path.isdir(ASSETS):
        link += ['-A', ASSETS]
    run(*link)
    run('javac', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES, *files_under(generated))

    config = os.path.join(CLASSES, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(TARGET, 'resources.ap_')))
        out.write('android_merged_manifest=%s\n' % os.path.abspath(MANIFEST))
        out.write('android_merged_assets=%s\n' % os.path.abspath(ASSETS))
        out.write('android_custom_package=%s\n' % APP_PACKAGE)
    open(stamp, 'w').close()


if __name__ == '__main__':
    main()
