/*
 * Prepares resolved AARs for an aapt1 build in one pass. Jars inside each main AAR are unpacked
 * into the classes folder, and their class bytes are scanned for R class references. Each res/
 * tree is copied into its own numbered folder, while test AARs only give up classes.jar. Macros
 * are gathered from every copy before fixUp rewrites any copy, so the two loops must run in this
 * order. A stamp of both AAR lists lets an unchanged rerun return early, and extracted.txt records
 * every unpacked file so the next run can remove it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build tool (JDK only): puts the classes of the AARs that Maven resolved into the class output folders and copies
 * their res/ folders, fixed up for Debian's aapt (aapt1), under the work folder.
 * java build-tools/AndroidResPrep.java aars --aars F --test-aars F --work DIR --classes DIR --test-classes DIR
 *     --max-res-version N
 * Writes WORK/aapt-S.txt (-S folder list, in Maven order) and WORK/extra-packages.txt (library packages whose R
 * classes the library code reads).
 */
public class AndroidResPrep {
    /**
     * Matches a trailing API-level qualifier, e.g. "drawable-v21" gives 21.
     */
    static final Pattern QUALIFIER_VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * Finds internal names of R classes in class bytes, e.g. "Lcom/example/lib/R$string" gives
     * group "com/example/lib". The package part needs at least one slash.
     */
    static final Pattern R_REFERENCE = Pattern.compile("L?([a-z][a-zA-Z0-9_]*(?:/[a-zA-Z0-9_]+)+)/R\\$[a-z]+");
    static final Pattern ID_USE = Pattern.compile("@id/([A-Za-z0-9_.]+)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Arguments start at index 1, past the subcommand word, and are read as flag/value pairs;
        // a trailing flag without a value is dropped.
        for (int i = 1; i + 1 < args.length; i += 2) opt.put(args[i], args[i + 1]);
        Path work = Paths.get(opt.get("--work"));
        Files.createDirectories(work);
        List<String> aars = readList(Paths.get(opt.get("--aars")));
        List<String> testAars = new ArrayList<>(readList(Paths.get(opt.get("--test-aars"))));
        // AARs already on the main list are handled once, by the main loop.
        testAars.removeAll(aars);
        int maxVersion = Integer.parseInt(opt.getOrDefault("--max-res-version", "30"));

        // The stamp holds both lists in order, so reordering them also forces a rerun.
        String stamp = String.join("\n", aars) + "\n--\n" + String.join("\n", testAars) + "\n";
        Path stampFile = work.resolve("aars.stamp");
        // aapt-S.txt must also exist, so a run that stopped before writing it is redone.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(work.resolve("aapt-S.txt"))) {
            System.out.println("AndroidResPrep: AAR set unchanged");
            return;
        }
        Path extractedList = work.resolve("extracted.txt");
        if (Files.exists(extractedList)) {
            // Removes the files unpacked last time before unpacking again, so classes from AARs
            // that are no longer resolved do not linger.
            for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(Paths.get(f));
        }
        List<String> extracted = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        StringBuilder sFolders = new StringBuilder();
        Path resRoot = work.resolve("res");
        deleteTree(resRoot);
        int n = 0;
        Map<String, String> macros = new HashMap<>();
        List<Path> resCopies = new ArrayList<>();
        for (String aar : aars) {
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        extractJar(zip.getInputStream(e), Paths.get(opt.get("--classes")), extracted, packages);
                    }
                }
                // Folder names get a three-digit index, e.g. the first AAR "foo.aar" goes to
                // "000-foo". The index advances even for an AAR without res files, so folder order
                // always follows list order.
                Path copy = resRoot.resolve(String.format("%03d-%s", n++, Paths.get(aar).getFileName().toString().replace(".aar", "")));
                // Only copies that received at least one file take part in fixUp and the -S list.
                if (copyRes(zip, copy, maxVersion, macros)) resCopies.add(copy);
            }
        }
        for (String aar : testAars) {
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().equals("classes.jar")) {
                        // Test classes are scanned into a throwaway set, so their R references
                        // never reach extra-packages.txt.
                        extractJar(zip.getInputStream(e), Paths.get(opt.get("--test-classes")), extracted, new TreeSet<>());
                    }
                }
            }
        }
        // Runs only after every AAR is copied, so a macro defined in one library also resolves in
        // another library's files.
        for (Path copy : resCopies) {
            fixUp(copy, macros);
            sFolders.append(" -S ").append(copy.toAbsolutePath());
        }
        // This program's own R package is removed, leaving only library packages.
        packages.remove("se.elderel.android");
        Files.write(extractedList, extracted);
        // trim drops the leading space of the first " -S ".
        Files.writeString(work.resolve("aapt-S.txt"), sFolders.toString().trim());
        Files.writeString(work.resolve("extra-packages.txt"), String.join(":", packages));
        // Written last, so an interrupted run leaves a stale or missing stamp and the next run
        // starts over.
        Files.writeString(stampFile, stamp);
        System.out.println("AndroidResPrep: " + aars.size() + " AARs, " + resCopies.size() + " res folders, "
                + packages.size() + " R packages");
    }

    /**
     * Splits the file on the platform path separator and keeps only entries ending in ".aar"; a
     * missing or empty file gives an empty list.
     */
    static List<String> readList(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) list.add(p);
        }
        return list;
    }

    /**
     * Unpacks every kept file of one jar under target, overwriting existing files, and records
     * each absolute path. Class files are also read as ISO-8859-1, one char per byte, so
     * R_REFERENCE can find R package names in their bytes.
     */
    static void extractJar(InputStream in, Path target, List<String> extracted, Set<String> packages) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // Because && binds tighter than ||, this skips directories, META-INF files outside
            // META-INF/services/, and any module-info.class.
            if (e.isDirectory() || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")
                    || name.endsWith("module-info.class")) continue;
            byte[] data = jar.readAllBytes();
            Path out = target.resolve(name);
            Files.createDirectories(out.getParent());
            Files.write(out, data);
            extracted.add(out.toAbsolutePath().toString());
            if (name.endsWith(".class")) {
                Matcher m = R_REFERENCE.matcher(new String(data, StandardCharsets.ISO_8859_1));
                while (m.find()) packages.add(m.group(1).replace('/', '.'));
            }
        }
    }

    /** Copies the res/ folders of an AAR that aapt1 can take; collects its macros. */
    static boolean copyRes(ZipFile zip, Path copy, int maxVersion, Map<String, String> macros) throws IOException {
        // Stays false when the AAR has no res file, so no empty folder is listed.
        boolean any = false;
        for (ZipEntry e : Collections.list(zip.entries())) {
            String name = e.getName();
            if (!name.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = name.split("/");
            if (parts.length != 3) continue;
            Matcher v = QUALIFIER_VERSION.matcher(parts[1]);
            // With the default limit of 30, "values-v31" is skipped and "values-v30" kept; folders
            // without a version qualifier are always copied.
            if (v.find() && Integer.parseInt(v.group(1)) > maxVersion) continue;
            Path out = copy.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) {
                Files.write(out, in.readAllBytes());
            }
            if (name.endsWith(".xml")) {
                // Each macro body is trimmed, and a name defined in several AARs keeps the value
                // from the last one copied.
                Matcher m = MACRO.matcher(Files.readString(out));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            any = true;
        }
        return any;
    }

    static void fixUp(Path copy, Map<String, String> macros) throws IOException {
        Set<String> used = new TreeSet<>();
        List<Path> xmls = new ArrayList<>();
        try (var walk = Files.walk(copy)) {
            walk.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
        }
        for (Path p : xmls) {
            String s = Files.readString(p), t = s;
            // Macro definitions themselves are removed from the output.
            t = MACRO.matcher(t).replaceAll("");
            // Up to five passes let a macro whose value names another macro resolve. With a =
            // "@macro/b" and b = "@string/x", pass one gives "@macro/b" and pass two gives
            // "@string/x". Unknown names become "@null".
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                t = sb.toString();
            }
            // e.g. <id name="x"/> becomes <item type="id" name="x"/>.
            t = SHORT_ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            if (p.getParent().getFileName().toString().startsWith("values")) {
                // Drops the format attribute from attr elements that name an android: attribute,
                // in either attribute order; e.g. <attr format="color" name="android:textColor"
                // becomes <attr name="android:textColor".
                t = STYLEABLE_ANDROID_ATTR.matcher(t).replaceAll(m -> m.group(1) != null ? "<attr " + m.group(1) : m.group(2));
                // e.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen">50%</item>.
                t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            }
            // A file is rewritten only when something changed.
            if (!t.equals(s)) Files.writeString(p, t);
            // Ids are collected from the rewritten text, so @id/ references brought in by macro
            // values count too; "@+id/" does not match.
            Matcher u = ID_USE.matcher(t);
            while (u.find()) used.add(u.group(1));
        }
        used.removeIf(id -> id.startsWith("android:"));
        if (!used.isEmpty()) {
            StringBuilder ids = new StringBuilder("<resources>\n");
            // The set is sorted and deduplicated, so each id gets exactly one item.
            for (String id : used) ids.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
            Path values = copy.resolve("values");
            Files.createDirectories(values);
            Files.writeString(values.resolve("aapt1-ids.xml"), ids.append("</resources>\n").toString());
        }
    }

    /**
     * Deletes children before their parents by walking in reverse path order. A missing root does
     * nothing, and a file that cannot be deleted is left in place without an error.
     */
    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (var walk = Files.walk(root)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
