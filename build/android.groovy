// Android build steps for plain Maven, run by gmavenplus in generate-sources:
// 1. copies src/main/java minus kept-out.txt to target/generated-sources/app (the compile source root);
// 2. resolves the AAR libraries of the property android.aars (highest version per group:artifact, android.pins forced),
//    unpacks their classes into target/classes and explodes their res/ for aapt;
// 3. runs Debian's aapt over src/main/res and the libraries' res, writing R for the app, its extra R packages and
//    every library package, and the resource table for Robolectric;
// 4. writes Robolectric's test_config.properties.
import groovy.io.FileType
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion

def base = project.basedir
def target = new File(project.build.directory)
def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) }
def words = { String k -> (prop(k) ?: '').trim().split(/\s+/).findAll { it } }
def t0 = System.currentTimeMillis()

// ---- 1. sources
def keptOutFile = new File(base, 'kept-out.txt')
Set keptOut = keptOutFile.exists() ? keptOutFile.readLines()*.trim().findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] } as Set : [] as Set
def srcRoot = new File(base, 'src/main/java')
def appSrc = new File(target, 'generated-sources/app')
appSrc.deleteDir()
int copied = 0
srcRoot.eachFileRecurse(FileType.FILES) { f ->
    def rel = base.toPath().relativize(f.toPath()).toString()
    if (rel in keptOut) return
    def dst = new File(appSrc, srcRoot.toPath().relativize(f.toPath()).toString())
    dst.parentFile.mkdirs()
    Files.copy(f.toPath(), dst.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
    copied++
}
def rDir = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rDir.path)
['stubs/android/java'].each { def d = new File(base, it); d.mkdirs(); project.addCompileSourceRoot(d.path) }
['stubs/backend/java'].each { def d = new File(base, it); d.mkdirs(); project.addTestCompileSourceRoot(d.path) }
log.info("android: ${copied} source files in the build, ${keptOut.size()} kept out")

// ---- 2. libraries
def system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.setDependencyGraphTransformer(null)
def repos = project.remoteProjectRepositories

def vmax = { a, b -> a == null ? b : (b == null ? a : (new ComparableVersion(a) >= new ComparableVersion(b) ? a : b)) }
def pins = words('android.pins')
def pinFor = { String ga -> def (g, a) = ga.split(':'); def p = pins.find { def s = it.split(':'); s[0] == g && (s[1] == '*' || s[1] == a) }; p ? p.split(':')[2] : null }

def collect = new CollectRequest()
collect.setRepositories(repos)
words('android.aars').each { collect.addDependency(new Dependency(new DefaultArtifact(it), 'compile')) }
def root = system.collectDependencies(rs, collect).root
Map<String, String> chosen = [:]
Map<String, Set<String>> seenVersions = [:].withDefault { [] as Set }
Map<String, Set<String>> edges = [:].withDefault { [] as LinkedHashSet }
Set seenNodes = Collections.newSetFromMap(new IdentityHashMap())
def visit
visit = { node, String parent ->
    def art = node.artifact
    String ga = art ? "${art.groupId}:${art.artifactId}" : null
    if (ga) {
        chosen[ga] = vmax(chosen[ga], art.version)
        seenVersions[ga] << art.version
        if (parent) edges[parent] << ga
    }
    if (!seenNodes.add(node)) return
    node.children.each { visit(it, ga) }
}
visit(root, null)
// the project's own jars (and kotlin) come from ordinary dependencies
Set own = project.artifacts.collect { "${it.groupId}:${it.artifactId}" } as Set
chosen.keySet().removeAll { it.startsWith('org.jetbrains.kotlin:') || it == 'org.jetbrains:annotations' || it in own }
// Kotlin-multiplatform pairs g:a / g:a-jvm|-android share one version
chosen.keySet().findAll { it.endsWith('-jvm') || it.endsWith('-android') }.each { kmp ->
    def baseGa = kmp.replaceAll(/-(jvm|android)$/, '')
    if (chosen[baseGa]) { def v = vmax(chosen[baseGa], chosen[kmp]); chosen[baseGa] = v; chosen[kmp] = v }
}
// androidx groups that release together are aligned to the highest version in the group
['androidx.collection', 'androidx.lifecycle', 'androidx.navigation', 'androidx.fragment', 'androidx.activity',
 'androidx.room', 'androidx.paging', 'androidx.savedstate', 'androidx.sqlite'].each { g ->
    def members = chosen.keySet().findAll { it.startsWith(g + ':') }
    def top = members.collect { chosen[it] }.inject(null) { a, b -> vmax(a, b) }
    members.each { chosen[it] = top }
}
chosen.keySet().each { ga -> def p = pinFor(ga); if (p) chosen[ga] = p }

def resolve = { String coords ->
    try { system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(coords), repos, null)).artifact.file }
    catch (Exception e) { null }
}
Map<String, File> files = [:]
def fetch = { String g, String a, String v ->
    def pom = resolve("${g}:${a}:pom:${v}")
    if (pom == null) return null
    def pm = pom.text =~ /<packaging>\s*([\w.-]+)\s*<\/packaging>/
    def packaging = pm.find() ? pm.group(1) : 'jar'
    if (packaging == 'pom') return false
    packaging == 'aar' ? resolve("${g}:${a}:aar:${v}") : (resolve("${g}:${a}:jar:${v}") ?: resolve("${g}:${a}:aar:${v}"))
}
chosen.sort().each { ga, v ->
    def (g, a) = ga.split(':')
    def f = fetch(g, a, v)
    if (f == null) {
        // not served at that version: the highest version of it that the graph names and the registry serves
        def alt = seenVersions[ga].sort { x, y -> new ComparableVersion(y) <=> new ComparableVersion(x) }.find { it != v && fetch(g, a, it) }
        if (alt) { log.warn("android: ${ga}:${v} is not served, using ${alt}"); chosen[ga] = alt; f = fetch(g, a, alt) }
        else { log.warn("android: ${ga}:${v} is not served, left out"); return }
    }
    if (f) files[ga] = f
}
def classesDir = new File(target, 'classes')
def testClassesDir = new File(target, 'test-classes')
def androidDir = new File(target, 'android')
androidDir.mkdirs()
def resolvedTxt = new File(androidDir, 'resolved.txt')
def resolvedNow = files.collect { ga, f -> "${ga}:${chosen[ga]}" }.sort().join('\n') + '\nunpack-rules:2'
def unpackMarker = new File(classesDir, '.android-unpacked')
if (!resolvedTxt.exists() || resolvedTxt.text != resolvedNow || !unpackMarker.exists()) {
    classesDir.deleteDir()
    classesDir.mkdirs()
    def unzipTo = { ZipFile z, File dir ->
        z.entries().each { e ->
            if (e.isDirectory() || e.name ==~ /(?i)META-INF\/(MANIFEST\.MF|.*\.(SF|RSA|DSA))|module-info\.class/) return
            def out = new File(dir, e.name)
            // Kotlin module files of different libraries may share a name: keep each under its own
            if (e.name.endsWith('.kotlin_module') && out.exists()) out = new File(out.parentFile, "${z.name.md5()}_${out.name}")
            out.parentFile.mkdirs()
            z.getInputStream(e).withStream { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
    def unpackAar = { File aar, File dir ->
        new ZipFile(aar).withCloseable { z ->
            z.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }.each { e ->
                def tmp = File.createTempFile('aar', '.jar')
                z.getInputStream(e).withStream { ins -> Files.copy(ins, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING) }
                new ZipFile(tmp).withCloseable { unzipTo(it, dir) }
                tmp.delete()
            }
        }
    }
    files.each { ga, f ->
        if (f.name.endsWith('.aar')) unpackAar(f, classesDir) else new ZipFile(f).withCloseable { unzipTo(it, classesDir) }
    }
    // AARs among the project's own dependencies (Robolectric's androidx.test ones): their classes too
    project.artifacts.findAll { it.file?.name?.endsWith('.aar') }.each { art ->
        unpackAar(art.file, art.scope == 'test' ? testClassesDir : classesDir)
    }
    unpackMarker.text = resolvedNow
    resolvedTxt.text = resolvedNow
}

// ---- 3. resources
// explode each AAR's res/ once, with the rewrites that Debian's aapt (v1, API 29) needs
def aarsDir = new File(androidDir, 'aars')
Map<String, File> resDirs = [:]
Map<String, String> packages = [:]
Map<String, String> macros = [:]
aarsDir.mkdirs()
def tooNew = ~/(^|-)v(3[1-9]|[4-9]\d)($|-)/
files.findAll { ga, f -> f.name.endsWith('.aar') }.each { ga, f ->
    def dir = new File(aarsDir, "${ga.replace(':', '_')}_${chosen[ga]}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(f).withCloseable { z ->
            z.entries().each { e ->
                if (e.isDirectory() || !(e.name.startsWith('res/') || e.name == 'AndroidManifest.xml')) return
                def qualifiers = e.name.split('/').size() > 2 ? e.name.split('/')[1] : ''
                if (qualifiers ==~ /.*/ && (qualifiers =~ tooNew).find()) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                z.getInputStream(e).withStream { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        new File(dir, 'res').mkdirs()
        new File(dir, 'res').eachFileRecurse(FileType.FILES) { x ->
            if (!x.name.endsWith('.xml')) return
            def values = x.parentFile.name.startsWith('values')
            def s = x.getText('UTF-8')
            def t = s
            if (values) {
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")/, '$1$2')
                t = t.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                t = t.replaceAll(/<dimen\s+name="([^"]+)">\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                t = t.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '')
                def m = t =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/
                m.each { all, name, value -> macros[name] = value.trim() }
                t = t.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
            } else {
                t = t.replace('="@id/', '="@+id/')
            }
            if (t != s) x.setText(t, 'UTF-8')
        }
        new File(dir, '.done').text = 'ok'
    }
    resDirs[ga] = new File(dir, 'res')
    def man = new File(dir, 'AndroidManifest.xml')
    if (man.exists()) {
        def pm = man.text =~ /package="([^"]+)"/
        if (pm.find()) packages[ga] = pm.group(1)
    }
}
// macros: record the definitions (for later runs) and inline every @macro/ use
def macroFile = new File(aarsDir, 'macros.txt')
if (macroFile.exists()) macroFile.readLines().each { def p = it.split('\t', 2); macros.putIfAbsent(p[0], p.size() > 1 ? p[1] : '') }
macroFile.text = macros.collect { k, v -> "${k}\t${v}" }.join('\n')
if (macros) {
    resDirs.values().each { d ->
        d.eachFileRecurse(FileType.FILES) { x ->
            if (!x.name.endsWith('.xml')) return
            def s = x.getText('UTF-8')
            if (!s.contains('@macro/')) return
            x.setText(s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }, 'UTF-8')
        }
    }
}
// the app's res: navigation graphs become xml resources for aapt v1
def appRes = new File(androidDir, 'app-res')
appRes.deleteDir()
appRes.mkdirs()
Set<String> navNames = [] as Set
def srcRes = new File(base, 'src/main/res')
if (srcRes.exists()) {
    srcRes.eachFileRecurse(FileType.FILES) { x ->
        def rel = srcRes.toPath().relativize(x.toPath()).toString()
        def dirName = rel.contains('/') ? rel.substring(0, rel.indexOf('/')) : ''
        if (dirName.startsWith('navigation')) {
            rel = 'xml' + rel.substring('navigation'.length())
            navNames << x.name.replaceAll(/\.xml$/, '')
        }
        def out = new File(appRes, rel)
        out.parentFile.mkdirs()
        if (x.name.endsWith('.xml')) {
            def t = x.getText('UTF-8').replace('@navigation/', '@xml/')
            if (!dirName.startsWith('values')) t = t.replace('="@id/', '="@+id/')
            out.setText(t, 'UTF-8')
        } else {
            Files.copy(x.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}
// library res order: dependents before their dependencies (the left-most -S wins)
List<String> order = []
Set<String> done = [] as Set
def topo
topo = { String ga ->
    if (!done.add(ga)) return
    edges[ga].each { topo(it) }
    order << ga
}
resDirs.keySet().sort().each { topo(it) }
order = order.reverse().findAll { resDirs[it] }
String appPackage = prop('android.package')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def apk = new File(androidDir, 'resources.ap_')
rDir.deleteDir()
rDir.mkdirs()
Set libPackages = (packages.values() as Set) - appPackage
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', apk.path, '-S', appRes.path]
order.each { cmd += ['-S', resDirs[it].path] }
new File(androidDir, 'aapt-cmd.txt').text = cmd.join(' ')
def proc = cmd.execute()
def errText = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), errText)
if (proc.waitFor() != 0) {
    log.error(errText.toString())
    throw new IllegalStateException('android: aapt failed (see above)')
}
if (errText) log.warn(errText.toString().readLines().findAll { !it.contains('warning') }.take(40).join('\n'))
// the app's R: nested classes open for subclassing; navigation graphs as R.navigation (same ids as R.xml)
def appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
def r = appR.getText('UTF-8').replace('public static final class ', 'public static class ')
List<String> nested = (r =~ /public static class (\w+) \{/).collect { it[1] }
// androidx.core's ColorStateListItem: android:lStar (API 31) is read through the library attr lStar
r = r.replaceAll(/(?m)^(\s*)public static final int (\w+)_lStar\s*=\s*(\d+);/) { all, sp, s, idx ->
    "${sp}public static final int ${s}_lStar = ${idx};\n${sp}public static final int ${s}_android_lStar = ${idx};"
}
if (navNames) {
    def xmlClass = (r =~ /(?s)public static class xml \{.*?\n    \}/)
    def xmlBody = xmlClass.find() ? xmlClass.group(0) : ''
    def nav = navNames.collect { n ->
        def m = xmlBody =~ /public static final int ${n}\s*=\s*(0x[0-9a-f]+);/
        m.find() ? "        public static final int ${n} = ${m.group(1)};" : null
    }.findAll { it }
    r = r.replaceFirst(/\}\s*$/, "    public static class navigation {\n${nav.join('\n')}\n    }\n}\n")
    nested << 'navigation'
}
appR.setText(r, 'UTF-8')
// every other R package (the app's extra ones and the libraries') inherits the app's fields
(words('android.rpackages') + libPackages).unique().each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText("package ${pkg};\n\npublic final class R {\n" +
            nested.collect { "    public static final class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + '}\n', 'UTF-8')
}

// ---- 4. Robolectric
def cfg = new File(classesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${appPackage}\n"
log.info("android: ${files.size()} libraries, ${resDirs.size()} with resources, aapt done in ${(System.currentTimeMillis() - t0) / 1000} s")
