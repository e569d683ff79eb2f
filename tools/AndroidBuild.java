/*
 * Turns the AARs in target/aars into inputs for a plain javac build. main unpacks each AAR, merges
 * its jars' classes into target/classes, and passes a rewritten copy of its res/ to one aapt run
 * that also takes the app's own res and assets. Package names come from each AAR's manifest. After
 * aapt writes unnamed/R.java, main reopens that file and writes one R per package whose nested
 * classes subclass the app's. rewriteRes fills the static MACROS map in a first pass and reads it
 * through inlineMacros in a second; the map is never cleared, so macros from earlier AARs stay
 * visible to later ones.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources: unpacks the AARs that Maven copied, puts their
 * classes into target/classes, makes a copy of their res/ that Debian's aapt v1 accepts, runs aapt
 * on the app's res and the AARs' res (the app's R in package "unnamed", the resource table
 * target/resources.ap_), and writes an R for every AAR package whose nested classes extend the app R's.
 * Arguments: the project's folder, the target folder, the framework-res.apk.
 */
public class AndroidBuild {
    /**
     * Set at the start of main and read only there.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String framework = args[2];
        Path aars = target.resolve("aars"), unpacked = target.resolve("aar"), classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> aarFiles;
        // Sorting by name fixes the order in which same-named classes overwrite each other in
        // target/classes: b.aar's copy replaces a.aar's.
        try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // Clears the previous unpack, so files that a newer AAR no longer contains don't
            // linger.
            deleteTree(dir);
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzipClasses(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(l, classes);
            }
            Path res = dir.resolve("res");
            // An AAR with no res, or a res tree with no files, adds no -S folder and no package,
            // so it gets no R of its own.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path fixed = dir.resolve("res-aapt");
                rewriteRes(res, fixed);
                resDirs.add(fixed.toString());
                // Only the first package attribute in the manifest text is used; if there is none,
                // the res still goes to aapt but no R is written for that AAR.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m with -J writes R.java under rDir, and --custom-package puts every resource into the
        // single class unnamed.R; --auto-add-overlay lets the AAR folders add resources the app's
        // res lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--custom-package", "unnamed", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", rDir.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before a stale or missing R.java is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = rDir.resolve("unnamed/R.java");
        // Dropping final from the nested classes lets the per-package classes below extend them,
        // e.g. pkg.R.string extends unnamed.R.string.
        String r = read(appR).replace("public static final class", "public static class");
        Files.write(appR, r.getBytes(StandardCharsets.UTF_8));
        List<String> kinds = new ArrayList<>();
        // Collects nested class names such as string, id or layout in file order; only class
        // declarations end with a brace, so fields are not matched.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        // The app's own package always gets an R, whether or not an AAR declares it; the TreeSet
        // drops a duplicate.
        packages.add("com.dravorio.maker.instagram.post");
        for (String pkg : packages) {
            // Skipped so the unnamed.R that aapt wrote is not replaced by a class extending
            // itself.
            if (pkg.equals("unnamed")) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // The empty subclasses inherit the static fields, so pkg.R.id.x resolves to the app's
            // value.
            for (String k : kinds) sb.append("    public static final class ").append(k).append(" extends unnamed.R.").append(k).append(" {}\n");
            sb.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Rewrites a copy of an AAR's res/ into what aapt v1 accepts. */
    static void rewriteRes(Path from, Path to) throws IOException {
        deleteTree(to);
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // First pass: gathers every macro from all values folders before any file is rewritten, so
        // a layout can use a macro defined in a file visited later.
        for (Path f : files) if (f.getParent().getFileName().toString().startsWith("values")) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(read(f));
            while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
            // Folders qualified for API 30 or higher, e.g. values-v31 or values-night-v30, are
            // dropped entirely, while values-v21 is still copied.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            // Images and other non-XML files are copied byte for byte; the target tree was deleted
            // above, so nothing is overwritten.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
            String x = read(f);
            if (folder.startsWith("values")) {
                // Both the self-closing and the empty open/close form of an id tag become an id
                // item.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // References to framework attributes keep only their name, whether format comes
                // after or before it.
                x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                x = x.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // Percentage dimens become fraction items, e.g. a dimen holding 50% turns into a
                // fraction-format item with the same 50%.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // In values, lStar is redeclared as a local float attr named android_lStar.
                x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                x = x.replace("<attr name=\"android:lStar\" />", "<attr name=\"android_lStar\" format=\"float\"/>");
                x = inlineMacros(x);
            } else {
                // Plain @id/ references become @+id/, so the id is created even if no values file
                // declares it.
                x = x.replace("\"@id/", "\"@+id/");
                // Outside values, the android:lStar attribute is removed outright.
                x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                x = inlineMacros(x);
            }
            Files.write(out, x.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Map<String, String> MACROS = new HashMap<>();

    static String inlineMacros(String x) {
        x = x.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        for (int i = 0; i < 3; i++) for (Map.Entry<String, String> e : MACROS.entrySet()) x = x.replace("@macro/" + e.getKey(), e.getValue());
        return x;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                // Entries keep their paths inside the archive, and existing files are overwritten.
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skipping these keeps the jars from overwriting each other's manifest and keeps
                // module descriptors out of the merged classes folder.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path out = to.resolve(n).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
