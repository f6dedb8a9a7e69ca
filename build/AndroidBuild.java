/*
 * Runs as one straight pass through main. A fingerprint check decides whether any work is done.
 * AAR unpacking then feeds library class files and resource folders into the later steps. The
 * rewritten resources and a generated id list go into a single aapt package run. That run's text
 * symbols are joined with each library's R.txt and with the R field references scanned from
 * bytecode to emit R sources. The static base and target paths are set first in main and read by
 * the rest, and helpers such as run, listFiles and deleteTree serve every step.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources), JDK only:
 * unpacks the AARs into target/classes (test-only AARs into target/test-classes), rewrites their
 * resources for Debian's aapt1, builds the framework add-on of API 30-35 symbols, runs aapt over
 * the app's and the libraries' resources, and writes an R class for each library package.
 * Skips everything when no input changed since the last run.
 * Arguments: project dir, android-all jar, framework-res.apk.
 */
public class AndroidBuild {
    /**
     * Set at the start of main from the first argument and the folder under it; every later step
     * resolves its paths against these two.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        Path androidAll = Paths.get(args[1]);
        Path frameworkRes = Paths.get(args[2]);
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists counts as main only, so it is unpacked once and its classes go to
        // target/classes.
        testAars.removeAll(mainAars);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");

        // The build script itself is hashed too, so editing it forces a full rerun.
        String fingerprint = fingerprint(mainAars, testAars, manifest, appRes, assets,
                base.resolve("build/AndroidBuild.java"));
        Path stamp = target.resolve("android-build.stamp");
        Path apk = target.resolve("resources.ap_");
        // Skips only when the stamp matches and both outputs still exist, so a deleted
        // resources.ap_ or a removed classes/androidx folder forces the work even with unchanged
        // inputs.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint) && Files.exists(apk)
                && Files.isDirectory(target.resolve("classes/androidx"))) {
            System.out.println("AndroidBuild: inputs unchanged, aapt step skipped");
            return;
        }

        Path work = target.resolve("android");
        // Clears the work folder so leftovers from an earlier run, such as files from an AAR no
        // longer listed, can't reach aapt.
        deleteTree(work);
        Files.createDirectories(work);
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");

        // 1. Unpack each AAR: classes into the output folders, res into work/aar/<name>.
        Map<String, Set<String>> referencedR = new TreeMap<>();
        List<Path> aarRes = new ArrayList<>();
        // rTxts and packages are filled together, so index i of one always belongs with index i of
        // the other in step 5.
        List<Path> rTxts = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> all = new ArrayList<>(mainAars);
        all.addAll(testAars);
        for (Path aar : all) {
            // The folder name is the file name without .aar, e.g. foo.aar unpacks to work/aar/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            unzip(aar, dir);
            Path out = mainAars.contains(aar) ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) copyClasses(jar, out, referencedR);
            // Test-only AARs contribute classes only; their resources are never passed to aapt.
            if (out == classes && Files.isDirectory(dir.resolve("res")) && !listFiles(dir.resolve("res")).isEmpty()) {
                aarRes.add(dir.resolve("res"));
            }
            if (Files.exists(dir.resolve("R.txt"))) {
                rTxts.add(dir.resolve("R.txt"));
                // The package is the first package attribute in the library's manifest. When there
                // is none, null is stored to keep the list aligned with rTxts, and step 5 skips
                // that entry.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                packages.add(m.find() ? m.group(1) : null);
            }
        }

        // 2. Rewrite the libraries' resources into forms aapt1 reads.
        Map<String, String> macros = new LinkedHashMap<>();
        // Macro definitions from all main AARs are gathered before any file is rewritten, so one
        // library can use a macro defined in another. On a duplicate name, the last file read
        // wins; DOTALL lets a body span lines.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path res : aarRes) {
            for (Path f : xmlFiles(res)) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        List<Path> fixedRes = new ArrayList<>();
        Set<String> ids = new TreeSet<>();
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path res : aarRes) {
            // Each res folder gets a sibling res-fixed, e.g. work/aar/foo/res becomes
            // work/aar/foo/res-fixed, and aapt receives that folder instead of the original.
            Path fixed = res.getParent().resolve("res-fixed");
            for (Path f : listFiles(res)) {
                Path to = fixed.resolve(res.relativize(f).toString());
                Files.createDirectories(to.getParent());
                // Non-XML files such as images are copied unchanged.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, to);
                    continue;
                }
                String s = Files.readString(f);
                // This rewrite and the next turn id declarations, self-closed or with an empty
                // body, into the item form, e.g. <id name="x"/> becomes <item type="id"
                // name="x"/>.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from attr entries that name an android: attribute, in
                // either attribute order, e.g. <attr name="android:text" format="string"/> becomes
                // <attr name="android:text"/>.
                s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen whose body is a bare number or a %p value becomes a fraction item, e.g.
                // <dimen name="d">50%p</dimen> becomes <item type="dimen" format="fraction"
                // name="d">50%p</item>. Values with units, such as 8dp, don't match and stay as
                // they are.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Removes macro definitions, then replaces every @macro/ use with the body
                // collected above, so only names never defined survive into aapt's input.
                s = macro.matcher(s).replaceAll("");
                s = inlineMacros(s, macros);
                // Collects every @id/ and @+id/ name in the rewritten text; the TreeSet keeps them
                // sorted and unique, so @+id/title in two layouts gives one entry.
                Matcher m = idRef.matcher(s);
                while (m.find()) ids.add(m.group(1));
                Files.writeString(to, s);
            }
            fixedRes.add(fixed);
        }
        // The app's own files are only scanned for ids, never rewritten.
        if (Files.isDirectory(appRes)) {
            for (Path f : xmlFiles(appRes)) {
                Matcher m = idRef.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        // All collected ids are declared once in a generated values file, passed to aapt as its
        // own -S folder, so a reference resolves even when no file declares that id with @+id.
        Path idsRes = work.resolve("ids-res");
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(idsRes.resolve("values"));
        Files.writeString(idsRes.resolve("values/ids.xml"), idXml.append("</resources>\n").toString());

        // 3. The framework add-on: android-all's public symbols that framework-res.apk lacks.
        Path addon = frameworkAddon(androidAll, frameworkRes, work.resolve("framework-addon"));

        // 4. One aapt run over the app's and the libraries' resources.
        Path gen = target.resolve("generated-sources/r");
        // Generated R sources are cleared so R.java files for packages no longer wanted don't stay
        // behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // -m with -J makes aapt write R.java sources. --auto-add-overlay lets later -S folders add
        // new resources, not only override existing ones. Both framework-res and the add-on are
        // linked with -I, so android: symbols from either resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "-I", addon.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        cmd.addAll(List.of("-S", idsRes.toString()));
        for (Path r : fixedRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        // run throws on a nonzero exit, so the later steps only see output from a successful link.
        run(cmd);

        // 5. An R class per library package: its R.txt symbols and every R field its classes name.
        Map<String, String> idsByKey = new LinkedHashMap<>();
        // Each aapt R.txt line has four space-separated fields: type, resource type, name and
        // value. For example, int string app_name 0x7f0b0001 is stored under the key string
        // app_name. The split limit of 4 keeps an int[] value's inner spaces in the fourth field.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) idsByKey.put(p[1] + " " + p[2], line);
        }
        // Fields of this package are left out below, so no R class is generated for it in this
        // step.
        String appPackage = "com.miratix.mira777";
        // Maps each library package to the keys, in the form "type name", that its R class must
        // declare.
        Map<String, Set<String>> wanted = new TreeMap<>();
        for (int i = 0; i < rTxts.size(); i++) {
            String pkg = packages.get(i);
            // Skips libraries whose manifest gave no package.
            if (pkg == null || pkg.equals(appPackage)) continue;
            for (String line : Files.readAllLines(rTxts.get(i))) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) wanted.computeIfAbsent(pkg, k -> new TreeSet<>()).add(p[1] + " " + p[2]);
            }
        }
        // Adds the fields named by library bytecode, so an R field a class uses is generated even
        // when that library's R.txt doesn't list it.
        for (Map.Entry<String, Set<String>> e : referencedR.entrySet()) {
            if (e.getKey().equals(appPackage)) continue;
            wanted.computeIfAbsent(e.getKey(), k -> new TreeSet<>()).addAll(e.getValue());
        }
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String key : e.getValue()) {
                // Values come from the final linked symbols, not the library R.txt, so the ids
                // match the packaged resources.
                String line = idsByKey.get(key);
                if (line == null) {
                    // A key with no linked symbol counts as missing only if library bytecode names
                    // it; keys known only from an R.txt are dropped without notice.
                    if (referencedR.getOrDefault(e.getKey(), Set.of()).contains(key)) missing.add(e.getKey() + ".R." + key);
                    continue;
                }
                String[] p = line.split(" ", 4);
                // Fields are grouped by resource type into nested classes as non-final public
                // static fields. int[] values lose the spaces inside the braces, e.g. {
                // 0x7f010001, 0x7f010002 } becomes {0x7f010001, 0x7f010002}.
                byType.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ")
                        .append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(p[0].equals("int[]") ? p[3].replace("{ ", "{").replace(" }", "}") : p[3]).append(";\n");
            }
            // Each wanted package gets target/generated-sources/r/<package path>/R.java. TreeMap
            // ordering keeps the nested classes, and so the output, in a stable order.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n").toString());
        }
        // Thrown after all R files are written but before the stamp is saved, so the next run
        // repeats the whole job.
        if (!missing.isEmpty()) throw new IllegalStateException("R fields named by library classes but not linked: " + missing);

        // The stamp is written last, only when every earlier step finished.
        Files.writeString(stamp, fingerprint);
        System.out.println("AndroidBuild: " + all.size() + " AARs, R for " + wanted.size() + " library packages");
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        for (int round = 0; round < 10 && s.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            s = m.appendTail(sb).toString();
        }
        return s;
    }

    /** Builds a resource package named android (id 0x01) with the symbols that API 29's framework-res lacks. */
    static Path frameworkAddon(Path androidAll, Path frameworkRes, Path dir) throws Exception {
        // Holds every type/name pair framework-res already defines, e.g. attr/textColor, taken
        // from the spec resource lines of aapt's dump.
        Set<String> known = new LinkedHashSet<>();
        // The dump output is read to the end before waitFor, so a large dump can't fill the pipe
        // and stall the child process.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)")
                .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) known.add(m.group(1));
        p.waitFor();
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder publics = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0;
        // android-all gets its own class loader whose parent is the platform loader, so android.R
        // classes are found only in that jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            // Only these eight resource types get add-on entries; a missing android.R$<type> class
            // throws ClassNotFoundException and ends the build.
            for (String type : List.of("attr", "color", "dimen", "string", "id", "integer", "bool", "drawable")) {
                Class<?> c = Class.forName("android.R$" + type, false, loader);
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Only static final int fields are taken; any other field in these classes is
                    // skipped.
                    if (!Modifier.isStatic(mod) || !Modifier.isFinal(mod) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    // Skips ids whose type byte (bits 16 to 23) is 0x80 or more, and names
                    // framework-res already has. For example, 0x01010000 has type byte 0x01 and is
                    // kept if the name is new.
                    if (((id >> 16) & 0xff) >= 0x80 || known.contains(type + "/" + f.getName())) continue;
                    String n = f.getName();
                    // Each new symbol gets a placeholder value of its type, e.g. a string foo
                    // becomes <string name="foo">foo</string>, so aapt has something to compile.
                    // attr gets a broad format so uses of any kind link.
                    values.append(switch (type) {
                        case "attr" -> "  <attr name=\"" + n + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n";
                        case "color" -> "  <color name=\"" + n + "\">#ff000000</color>\n";
                        case "dimen" -> "  <dimen name=\"" + n + "\">0dp</dimen>\n";
                        case "string" -> "  <string name=\"" + n + "\">" + n + "</string>\n";
                        case "id" -> "  <item type=\"id\" name=\"" + n + "\"/>\n";
                        case "integer" -> "  <integer name=\"" + n + "\">0</integer>\n";
                        case "bool" -> "  <bool name=\"" + n + "\">false</bool>\n";
                        default -> "  <drawable name=\"" + n + "\">#00000000</drawable>\n";
                    });
                    // public.xml pins each name to its id from android-all's android.R. For
                    // example, an id of 0x0101066e is written as id="0x0101066e", so the add-on's
                    // ids equal those constants.
                    publics.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id));
                    count++;
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        Files.writeString(dir.resolve("res/values/public.xml"), publics.append("</resources>\n").toString());
        // The manifest names the package android, and -x gives the add-on the non-application
        // package id, so the pinned 0x01 ids from public.xml fit.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Path apk = dir.resolve("framework-addon.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("AndroidBuild: framework add-on with " + count + " symbols");
        return apk;
    }

    /** Copies a jar's classes into out and notes every field of an R class that they name. */
    static void copyClasses(Path jar, Path out, Map<String, Set<String>> referencedR) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName();
                // Skips directories, META-INF entries and module-info.class; every other entry,
                // not only .class files, is copied into out.
                if (e.isDirectory() || n.startsWith("META-INF/") || n.equals("module-info.class")) continue;
                byte[] data;
                try (InputStream in = zip.getInputStream(e)) {
                    data = in.readAllBytes();
                }
                Path to = out.resolve(n);
                Files.createDirectories(to.getParent());
                Files.write(to, data);
                // Only class files are scanned for R field references.
                if (n.endsWith(".class")) scanRFields(data, referencedR);
            }
        }
    }

    /**
     * Reads just the constant pool of a class file. For every field reference whose owner is a
     * direct R$<type> class, it records the key "<type> <name>" under that R's package. For
     * example, a reference to app_name in androidx/core/R$string adds "string app_name" under
     * androidx.core.
     */
    static void scanRFields(byte[] classFile, Map<String, Set<String>> referencedR) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(classFile));
        // Skips the magic number and the minor and major versions; n is then the constant pool
        // count, whose valid indexes run from 1 to n-1.
        in.readInt();
        in.readUnsignedShort();
        in.readUnsignedShort();
        int n = in.readUnsignedShort();
        String[] utf = new String[n];
        int[] a = new int[n], b = new int[n], tag = new int[n];
        // Each entry is parsed by tag just far enough to step past it. UTF-8 entries are kept as
        // strings, and class, field-ref and name-and-type entries keep their index operands in a
        // and b.
        for (int i = 1; i < n; i++) {
            tag[i] = in.readUnsignedByte();
            switch (tag[i]) {
                // readUTF reads a two-byte length and then modified UTF-8, the same layout as a
                // class file's UTF-8 entries.
                case 1 -> utf[i] = in.readUTF();
                case 3, 4 -> in.readInt();
                // Long and double constants take two pool slots, hence the extra i++.
                case 5, 6 -> { in.readLong(); i++; }
                case 7, 8, 16, 19, 20 -> a[i] = in.readUnsignedShort();
                case 9, 10, 11, 12, 17, 18 -> { a[i] = in.readUnsignedShort(); b[i] = in.readUnsignedShort(); }
                case 15 -> { in.readUnsignedByte(); in.readUnsignedShort(); }
                // An unknown tag throws, which fails the whole build.
                default -> throw new IOException("constant pool tag " + tag[i]);
            }
        }
        for (int i = 1; i < n; i++) {
            if (tag[i] != 9) continue;
            // For a field ref, a points to its class entry and b to its name-and-type entry. The
            // class entry's a leads to the owner's internal name, and the name-and-type's a leads
            // to the field name.
            String owner = utf[a[a[i]]];
            int r = owner.lastIndexOf("/R$");
            // Keeps only owners shaped like pkg/R$type; deeper nesting, such as pkg/R$type$x, is
            // dropped by the second $ check.
            if (r < 0 || owner.indexOf('$', r + 3) >= 0) continue;
            String pkg = owner.substring(0, r).replace('/', '.');
            referencedR.computeIfAbsent(pkg, k -> new TreeSet<>()).add(owner.substring(r + 3) + " " + utf[a[b[i]]]);
        }
    }

    /**
     * Extracts every entry under dir, creating folders as needed and overwriting existing files.
     */
    static void unzip(Path zipFile, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                Path to = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, e.g. ../x, is skipped.
                if (!to.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(to);
                    continue;
                }
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.write(to, in.readAllBytes());
                }
            }
        }
    }

    /**
     * Hashes the two AAR path lists as text, then each input's files by path and content. A
     * missing input adds nothing, and listFiles sorting keeps the order, and so the hash, stable.
     * AAR contents are not read, so only a change in their paths alters the hash.
     */
    static String fingerprint(List<Path> mainAars, List<Path> testAars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((mainAars + "|" + testAars).getBytes(StandardCharsets.UTF_8));
        for (Path input : inputs) {
            if (!Files.exists(input)) continue;
            for (Path f : Files.isDirectory(input) ? listFiles(input) : List.of(input)) {
                md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                md.update(Files.readAllBytes(f));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Reads paths joined by the platform path separator, e.g. a.aar:b.aar on Unix, trimming each
     * part and skipping blank ones.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!s.isBlank()) list.add(Paths.get(s.trim()));
        }
        return list;
    }

    /**
     * Returns every regular file below dir at any depth, sorted by path so callers get a
     * repeatable order.
     */
    static List<Path> listFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        return listFiles(dir).stream().filter(p -> p.toString().endsWith(".xml")).toList();
    }

    /**
     * Deletes in reverse sorted order, so every file and subfolder goes before its parent; a
     * missing dir is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /**
     * Runs a command with stderr merged into stdout and reads all output before waiting. It prints
     * the lines except blank ones and those containing ResourceType W or resource #0101. On a
     * nonzero exit it throws with the first two words of the command, e.g. failed: aapt package.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        String text = out.toString(StandardCharsets.UTF_8);
        StringBuilder shown = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.contains("ResourceType W") && !line.contains("resource #0101") && !line.isBlank()) shown.append(line).append('\n');
        }
        if (shown.length() > 0) System.out.print(shown);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
}
