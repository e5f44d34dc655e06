// Build step run by pom.xml (exec-maven-plugin, JDK single-file launch): copies the sources less the excluded ones,
// unpacks the AARs, makes their res readable for Debian's aapt v1, packages all resources with aapt,
// writes R.java for the app and each library, and Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarRes {
    /**
     * Holds the key=value command-line arguments; every step reads its paths and names from here
     * by key (src, srcOut, exclude, out, classes, aarList, gen, manifest, framework, appRes,
     * assets, package, testConfig, androidAll).
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may itself contain '='. An argument
        // with no '=' makes substring throw, and a repeated key keeps its last value.
        for (String a : args) {
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        // Source copying reads only src, srcOut and exclude, so it runs before, and apart from,
        // the resource steps.
        copySources();
        Path out = Paths.get(arg.get("out"));
        Path classes = Paths.get(arg.get("classes"));
        Files.createDirectories(classes);
        List<Path> aarRes = new ArrayList<>();
        List<Path> aarDirs = new ArrayList<>();
        // The list file holds AAR paths joined by the platform path separator (':' on Unix). Blank
        // pieces are skipped, such as the single empty one that an empty file yields.
        for (String aar : Files.readString(Paths.get(arg.get("aarList"))).trim().split(File.pathSeparator)) {
            if (aar.isBlank()) continue;
            Path file = Paths.get(aar.trim());
            // Each AAR unpacks into a directory under out/aar named after its file less ".aar",
            // e.g. core-1.9.0.aar goes to out/aar/core-1.9.0.
            Path dir = out.resolve("aar").resolve(file.getFileName().toString().replaceAll("\\.aar$", ""));
            // The .done marker is written only after unpacking and sanitizing finish, so a later
            // run reuses a finished tree. An interrupted one is unpacked again from scratch,
            // because unzip first deletes the directory.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(file, dir);
                if (Files.isDirectory(dir.resolve("res"))) sanitize(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            // Cached and new AARs alike are recorded, so their res directories and manifests take
            // part in every run.
            aarDirs.add(dir);
            if (Files.isDirectory(dir.resolve("res"))) aarRes.add(dir.resolve("res"));
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // Classes are extracted on every run in list order, and existing files are replaced,
            // so a class present in two jars ends up as the copy from the later one.
            for (Path jar : jars) unzipClasses(jar, classes);
        }
        // the "android" package of API 30-35 symbols that aapt's framework-res (API 29) lacks
        Path stubApk = out.resolve("android-stub.apk");
        // The stub gets its own manifest declaring package "android". It is packaged before the
        // main aapt call, which takes it as a second -I include beside the framework.
        Path stubManifest = out.resolve("android-stub/AndroidManifest.xml");
        Files.createDirectories(stubManifest.getParent());
        Files.writeString(stubManifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        writeAndroidStub(out.resolve("android-stub/res/values/android-api35.xml"));
        run(List.of("aapt", "package", "-f", "-x", "-M", stubManifest.toString(), "-S", out.resolve("android-stub/res").toString(),
                "-F", stubApk.toString()));

        Path gen = Paths.get(arg.get("gen"));
        // gen is wiped first, so R.java files of libraries no longer listed do not linger among
        // the generated sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = out.resolve("symbols");
        Files.createDirectories(symbols);
        // aapt gives the first -S directory priority, so the app's res, listed before the
        // libraries', wins over a library resource of the same name. --auto-add-overlay lets the
        // later directories add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-I", stubApk.toString(),
                "-S", arg.get("appRes")));
        for (Path r : aarRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        // --output-text-symbols writes the R.txt that the library step below reads into symbols.
        // The test config points at resources.apk.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", out.resolve("resources.apk").toString()));
        run(cmd);

        // R.java of each library: its own symbols, the app's final values
        Map<String, String> values = new HashMap<>();
        // Each R.txt line splits into at most four parts: type, class, name, value. "int string
        // title 0x7f120001" maps "string title" to "0x7f120001"; for an int[] styleable line, the
        // limit keeps the whole braced list as the value.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        // Seeding the set with the app's package keeps a library that shares it from overwriting
        // the app's R.java. add returns false for a package already written, so each package gets
        // one R.java.
        Set<String> done = new HashSet<>(Set.of(arg.get("package")));
        for (Path dir : aarDirs) {
            Path rtxt = dir.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (!m.find() || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            // A TreeMap emits the nested classes sorted by type name, which keeps the output the
            // same between runs.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + " " + p[2]);
                // A symbol that the app's R.txt lacks gets 0, or an empty array for int[], so the
                // library code still compiles.
                if (v == null) v = p[0].equals("int[]") ? "{ }" : "0";
                StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
                // "int string title 0x7f120001" becomes "public static int title = 0x7f120001;"
                // inside class string; an int[] value is prefixed with "new int[] ".
                sb.append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                  .append(p[0].equals("int[]") ? "new int[] " + v : v).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            types.forEach((t, b) -> src.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
            src.append("}\n");
            Path rjava = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(rjava.getParent());
            Files.writeString(rjava, src);
        }

        Path testConfig = Paths.get(arg.get("testConfig"));
        Files.createDirectories(testConfig.getParent());
        // Absolute paths keep the properties valid whatever directory the tests run from.
        Files.writeString(testConfig, "android_resource_apk=" + out.resolve("resources.apk").toAbsolutePath()
                + "\nandroid_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath()
                + "\nandroid_custom_package=" + arg.get("package") + "\n");
    }

    /** API 30-35 attrs and colours the libraries use, at their SDK 35 ids (values are dummies: Robolectric's framework has the real ones). */
    static void writeAndroidStub(Path xml) throws Exception {
        // Maps each attr name to the format written in its declaration; only these seven attrs are
        // declared.
        Map<String, String> formats = Map.of("lStar", "float", "windowSplashScreenBackground", "color",
                "windowSplashScreenAnimatedIcon", "reference", "windowSplashScreenAnimationDuration", "integer",
                "windowSplashScreenBrandingImage", "reference", "windowSplashScreenIconBackgroundColor", "color",
                "windowSplashScreenBehavior", "integer");
        // With a null parent, the loader finds android classes only in the androidAll jar, not on
        // the build's own class path.
        ClassLoader fw = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(arg.get("androidAll")).toUri().toURL()}, null);
        StringBuilder sb = new StringBuilder("<resources>\n");
        // Map.of has no fixed iteration order, so the TreeMap sorts by name and keeps the written
        // XML identical across runs.
        for (Map.Entry<String, String> e : new TreeMap<>(formats).entrySet()) {
            // The id is read from the public static field. A name the jar lacks throws
            // NoSuchFieldException and stops the build.
            int id = Class.forName("android.R$attr", false, fw).getField(e.getKey()).getInt(null);
            // Each attr gets a declaration plus a public entry pinning it to the id read above.
            // %08x pads to eight hex digits, so 0x1010104 is written as 0x01010104.
            sb.append(String.format("<attr name=\"%s\" format=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>%n", e.getKey(), e.getValue(), e.getKey(), id));
        }
        // Every android.R.color field whose name starts with system_ becomes a #000000 colour
        // pinned to its id in the same way.
        for (java.lang.reflect.Field f : Class.forName("android.R$color", false, fw).getFields())
            if (f.getName().startsWith("system_"))
                sb.append(String.format("<color name=\"%s\">#000000</color><public type=\"color\" name=\"%s\" id=\"0x%08x\"/>%n", f.getName(), f.getName(), f.getInt(null)));
        Files.createDirectories(xml.getParent());
        Files.writeString(xml, sb.append("</resources>\n"));
    }

    /** Copies src to srcOut, leaving out the paths that start with an entry of the exclude list. */
    static void copySources() throws IOException {
        Path src = Paths.get(arg.get("src"));
        Path dst = Paths.get(arg.get("srcOut"));
        // Exclude entries are whitespace-separated path prefixes. Splitting an empty string yields
        // one blank piece, which the filter drops, so no exclude means an empty list.
        List<String> exclude = Arrays.stream(arg.getOrDefault("exclude", "").split("\\s+"))
                .filter(s -> !s.isBlank()).collect(Collectors.toList());
        // srcOut is rebuilt from scratch, so files deleted from src, or newly excluded, disappear
        // from it.
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // The relative path uses '/' separators, so prefixes written with '/' match on
                // every platform.
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                // This is a plain string prefix test: "foo/Bar" excludes foo/Bar.java and
                // foo/BarBaz.java, as well as everything under foo/Bar/.
                if (exclude.stream().anyMatch(rel::startsWith)) continue;
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 rejects some aapt2-only constructs in the libraries' resources: rewrite them. */
    static void sanitize(Path res) throws IOException {
        // Macros are collected from all files in a first pass, so a reference in one file resolves
        // a macro defined in another. A name defined twice keeps the value seen last in walk
        // order.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // The pattern only takes bodies with no child tags. It also swallows the whitespace after
        // the closing tag, so removing a definition leaves no blank line.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
            // values, values-v21 and values-night all count as values directories; layouts,
            // drawables and the rest take the other branch.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                y = macro.matcher(y).replaceAll("");
                // Both the self-closing and the empty paired <id> forms are rewritten, e.g. <id
                // name="row"/> becomes <item type="id" name="row"/>.
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Only a dimen whose whole value is digits, dots and a percent sign is rewritten,
                // e.g. <dimen name="w">50%</dimen> becomes a fraction item holding 50%.
                y = y.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // The format attribute is dropped from redeclarations of android: attrs, whichever
                // of name and format comes first.
                y = y.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                y = y.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            } else {
                // Outside values, every "@id/ reference becomes "@+id/, so the id is created where
                // it is referenced.
                y = y.replace("\"@id/", "\"@+id/");
            }
            // Up to three passes resolve macros whose value is itself a macro reference. A
            // reference is replaced only when a quote follows it or when it fills the text between
            // > and <; e.g. "@macro/m" with m = @string/title becomes "@string/title".
            for (int i = 0; i < 3 && y.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet()) y = y.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            // Files are written back only when a rewrite changed them.
            if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path would land outside dir, such as ../x, are skipped.
                // Directory entries are skipped too, since parents are created for each file.
                Path t = dir.resolve(e.getName()).normalize();
                if (!t.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // && binds tighter than ||, so directories are skipped, and so is every META-INF
                // entry except those ending in .kotlin_module.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path t = classes.resolve(e.getName()).normalize();
                if (!t.startsWith(classes)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so the child cannot stall on
        // a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // On success, blank lines and the listed routine messages are dropped; on failure, every
        // non-blank line is printed.
        for (String line : output.split("\n"))
            if (!line.isBlank() && (rc != 0 || !(line.contains("Package not found for resource") || line.contains("entry count inconsistent")
                    || line.startsWith("warning:") || line.contains("ResourceType"))))
                System.out.println(line);
        // A non-zero exit throws, which ends main and fails the build step; the message says aapt
        // whichever command ran.
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + ")");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse natural order places each child before its parent, so every directory is
            // empty by the time it is deleted. A missing root was already a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
