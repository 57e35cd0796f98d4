#!/usr/bin/env python3
"""Recomputes the build's left-out list: the source files that don't compile yet.

Run from the project's root after `mvn -q process-sources` (which unpacks the libraries' classes
and generates R into target/classes). Starting from every file of src/main/java, it compiles the
Kotlin files (with the Java files as sources), then the Java files, leaves out each file that has
an error, and repeats until both compile. It then rewrites the part of pom.xml between
"left out: begin" and "left out: end", whole folders where all of a folder's files are out.
Files listed in build/kept-out.txt (second copies of a class, one path a line) stay out always.
"""
import os
import re
import shutil
import subprocess
import sys

SRC = 'src/main/java'
STUBS = 'stubs'
KOTLIN = '2.1.21'
M2 = os.path.expanduser('~/.m2/repository')
WORK = 'target/left-out'
KEPT_OUT = 'build/kept-out.txt'
ERROR = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+(?::\d+)?: error:')


def maven_class_path():
    out = os.path.join(WORK, 'cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + out], check=True)
    return open(out).read().strip() + ':target/classes'


def kotlin_compiler():
    jars = ['org/jetbrains/kotlin/kotlin-compiler/{0}/kotlin-compiler-{0}.jar',
            'org/jetbrains/kotlin/kotlin-stdlib/{0}/kotlin-stdlib-{0}.jar',
            'org/jetbrains/kotlin/kotlin-script-runtime/{0}/kotlin-script-runtime-{0}.jar',
            'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
            'org/jetbrains/annotations/13.0/annotations-13.0.jar',
            'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar']
    paths = [os.path.join(M2, j.format(KOTLIN)) for j in jars]
    missing = [p for p in paths if not os.path.exists(p)]
    for path in missing:
        rel = os.path.relpath(path, M2).split('/')
        artifact = '.'.join(rel[:-3]) + ':' + rel[-3] + ':' + rel[-2]
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
                        '-Dartifact=' + artifact], check=True)
    return ':'.join(paths)


def failing(command, args_file, args):
    with open(args_file, 'w') as out:
        out.write('\n'.join(args) + '\n')
    result = subprocess.run(command + ['@' + args_file], capture_output=True, text=True)
    bad = set()
    for line in (result.stdout + result.stderr).splitlines():
        match = ERROR.match(line)
        if match:
            bad.add(os.path.relpath(os.path.abspath(match.group(1)), os.path.abspath(SRC)))
    if result.returncode != 0 and not bad:
        sys.exit(result.stdout + result.stderr)
    return bad


def compute(class_path, kotlinc):
    sources = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC)
                     for f in fs if f.endswith(('.java', '.kt')))
    stubs = sorted(os.path.join(d, f) for d, _, fs in os.walk(STUBS) for f in fs
                   if f.endswith(('.java', '.kt')))
    out = set(l.strip() for l in open(KEPT_OUT) if l.strip()) if os.path.exists(KEPT_OUT) else set()
    while True:
        kept = [f for f in sources if f not in out]
        for folder in ('kotlin', 'java'):
            shutil.rmtree(os.path.join(WORK, folder), ignore_errors=True)
        paths = [os.path.abspath(os.path.join(SRC, f)) for f in kept] + [os.path.abspath(f) for f in stubs]
        bad = failing(['java', '-Xmx6g', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler'],
                      os.path.join(WORK, 'kotlin.args'),
                      ['-cp', class_path, '-d', os.path.join(WORK, 'kotlin'), '-jvm-target', '17',
                       '-nowarn', '-no-stdlib', '-no-reflect',
                       '-Xnullability-annotations=@android.annotation:warn'] + paths)
        if not bad:
            bad = failing(['javac', '-J-Xmx6g'], os.path.join(WORK, 'java.args'),
                          ['-cp', class_path + ':' + os.path.join(WORK, 'kotlin'),
                           '-d', os.path.join(WORK, 'java'), '-Xmaxerrs', '100000', '-nowarn',
                           '-encoding', 'UTF-8', '--release', '17', '-implicit:none']
                          + [p for p in paths if p.endswith('.java')])
        if any(f.startswith('..') for f in bad):
            sys.exit('stubs/ must compile: ' + ' '.join(sorted(f for f in bad if f.startswith('..'))))
        print('%d files compile, %d more left out' % (len(kept) - len(bad), len(bad)), flush=True)
        if not bad:
            return sources, out
        out |= bad


def write_pom(sources, out):
    folders = {os.path.dirname(f) for f in sources}
    for folder in list(folders):
        while folder:
            folders.add(folder)
            folder = os.path.dirname(folder)
    whole = {d for d in folders if all(f in out for f in sources if f.startswith(d + '/'))}
    whole = {d for d in whole if not any(d.startswith(o + '/') for o in whole)}
    lines = ['                    <exclude>%s/**</exclude>' % d for d in sorted(whole)]
    lines += ['                    <exclude>%s</exclude>' % f for f in sorted(out)
              if not any(f.startswith(d + '/') for d in whole)]
    pom = open('pom.xml').read()
    begin = pom.index('\n', pom.index('left out: begin')) + 1
    end = pom.rindex('\n', 0, pom.index('left out: end')) + 1
    open('pom.xml', 'w').write(pom[:begin] + ''.join(l + '\n' for l in lines) + pom[end:])
    print('%d of %d files left out' % (len(out), len(sources)))


def main():
    os.makedirs(WORK, exist_ok=True)
    sources, out = compute(maven_class_path(), kotlin_compiler())
    write_pom(sources, out)


if __name__ == '__main__':
    main()
