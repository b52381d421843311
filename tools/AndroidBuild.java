/*
 * Unpacks every AAR from aar/all, in name order, into aars/<name> and extracts its classes.jar and
 * libs jars into classes when the AAR is also listed in aar/main, or into test-classes when it is
 * not. Main AARs also contribute their res directory and manifest package to one aapt run. That
 * run writes R.java under generated-sources/android and the resource package app.ap_. After that,
 * one binding class is written per layout, and then the properties file that points Robolectric at
 * the manifest, app.ap_ and the package. The src/main paths are relative, so the tool must run
 * from the project directory.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Build step run by Maven in generate-sources (source-file mode): unpacks the AARs that Maven
 * copied, puts their classes on the class path, compiles the resources with aapt into R.java and
 * the resource package Robolectric loads, and generates the view binding classes from the layouts.
 * Arguments: the build directory and the framework-res.apk that aapt links against.
 */
public class AndroidBuild {
    /**
     * Package of the generated R class and of the binding classes, and the custom package given to
     * Robolectric.
     */
    static final String PKG = "tiger.baba_999";

    public static void main(String[] args) throws Exception {
        // The build directory is made absolute because its app.ap_ path is written into the test
        // config, which is read from another working directory.
        Path target = Paths.get(args[0]).toAbsolutePath(), framework = Paths.get(args[1]);
        Path gen = target.resolve("generated-sources/android"), aars = target.resolve("aars");
        Path manifest = Paths.get("src/main/AndroidManifest.xml").toAbsolutePath();
        // AARs found only in aar/all are test-only: their classes go to test-classes, and their
        // resources and packages are skipped.
        Set<String> mainAars = names(target.resolve("aar/main"));
        List<String> resArgs = new ArrayList<>(), packages = new ArrayList<>();
        // The TreeSet sorts the names, so the -S order and the package list are the same on every
        // run.
        for (String aar : new TreeSet<>(names(target.resolve("aar/all")))) {
            // For example, foo-1.0.aar unpacks into aars/foo-1.0.
            Path dir = aars.resolve(aar.replace(".aar", ""));
            unzip(target.resolve("aar/all").resolve(aar), dir);
            Path classes = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            // All jars unpack into one directory, so a later jar overwrites same-named entries
            // from an earlier one.
            for (Path jar : jars) unzip(jar, classes);
            if (!mainAars.contains(aar)) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                try (Stream<Path> s = Files.walk(res)) {
                    for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        String xml = Files.readString(f);
                        // For example, <id name="foo" /> becomes <item type="id" name="foo"/>.
                        // Other forms such as <id name="foo"></id> are left as they are, and a
                        // file is rewritten only if something changed.
                        String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        if (!fixed.equals(xml)) Files.writeString(f, fixed);
                    }
                }
                resArgs.add("-S");
                resArgs.add(res.toString());
            }
            String m = Files.readString(dir.resolve("AndroidManifest.xml"));
            java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
            // Only the first package attribute counts; an AAR without one gets no R class of its
            // own.
            if (pm.find()) packages.add(pm.group(1));
        }
        Files.createDirectories(gen);
        // aapt gives precedence to the first matching -S directory, so listing src/main/res first
        // lets app resources override library ones. --auto-add-overlay accepts resources that
        // exist only in a later directory.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
                "-F", target.resolve("app.ap_").toString(), "-S", "src/main/res"));
        cmd.addAll(resArgs);
        // Makes aapt also emit an R class for each library package, so library code that refers to
        // its own R finds the ids.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any bindings or the test config are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> s = Files.list(Paths.get("src/main/res/layout"))) {
            for (Path layout : s.sorted().collect(Collectors.toList())) bind(layout, gen);
        }
        // Robolectric looks for this file on the test class path to find the merged manifest, the
        // resource package and the R package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + target.resolve("app.ap_")
                + "\nandroid_custom_package=" + PKG + "\n");
    }

    static Set<String> names(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            // Only file names ending in .aar are kept, and a missing directory throws.
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toSet());
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Normalising first means an entry such as ../x, which resolves outside the
                // target, fails startsWith and is skipped. Directories need no entry of their own
                // because each file's parents are created.
                if (!out.startsWith(to) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * For example, activity_main with upper gives ActivityMain, and btn_login without it gives
     * btnLogin. Empty parts from doubled underscores are dropped, and only each part's first
     * letter changes.
     */
    static String camel(String name, boolean upper) {
        StringBuilder b = new StringBuilder();
        for (String part : name.split("_")) {
            if (part.isEmpty()) continue;
            b.append(b.length() == 0 && !upper ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return b.toString();
    }

    static String type(String tag) {
        // A tag containing a dot is already a full class name, such as a library view.
        if (tag.contains(".")) return tag;
        if (tag.equals("View") || tag.equals("ViewGroup")) return "android.view." + tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    /** Writes tiger.baba_999.databinding.<Layout>Binding: a field per id, getRoot, inflate and bind. */
    static void bind(Path layout, Path gen) throws Exception {
        String name = layout.getFileName().toString().replace(".xml", "");
        // For example, activity_main.xml gives ActivityMainBinding.
        String cls = camel(name, true) + "Binding";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout.toFile()).getDocumentElement();
        StringBuilder fields = new StringBuilder(), finds = new StringBuilder(), params = new StringBuilder(), assigns = new StringBuilder(), args = new StringBuilder();
        String rootType = type(root.getTagName());
        // This lists every element in document order, including the root, so a root that carries
        // an id also gets a field.
        NodeList all = root.getOwnerDocument().getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String id = e.getAttribute("android:id");
            // getAttribute returns an empty string when there is no id, so such elements are
            // skipped, as are @id/ references and include tags.
            if (!id.startsWith("@+id/") || e.getTagName().equals("include")) continue;
            // For example, @+id/btn_login on a Button gives the field btnLogin of type
            // android.widget.Button.
            String field = camel(id.substring(5), false), t = type(e.getTagName());
            fields.append("    public final ").append(t).append(' ').append(field).append(";\n");
            params.append(", ").append(t).append(' ').append(field);
            assigns.append("        this.").append(field).append(" = ").append(field).append(";\n");
            finds.append("        ").append(t).append(' ').append(field).append(" = rootView.findViewById(").append(PKG).append(".R.id.").append(id.substring(5)).append(");\n");
            args.append(", ").append(field);
        }
        // The generated inflate always inflates without attaching, then adds the root itself when
        // attachToParent is true, so bind always receives the layout root.
        String src = "// Generated from res/layout/" + name + ".xml by tools/AndroidBuild.java.\npackage " + PKG + ".databinding;\n\n"
                + "import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n"
                + "public final class " + cls + " implements androidx.viewbinding.ViewBinding {\n"
                + "    private final " + rootType + " rootView;\n" + fields
                + "\n    private " + cls + "(" + rootType + " rootView" + params + ") {\n        this.rootView = rootView;\n" + assigns + "    }\n\n"
                + "    @Override\n    public " + rootType + " getRoot() {\n        return rootView;\n    }\n\n"
                + "    public static " + cls + " inflate(LayoutInflater inflater) {\n        return inflate(inflater, null, false);\n    }\n\n"
                + "    public static " + cls + " inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n"
                + "        View root = inflater.inflate(" + PKG + ".R.layout." + name + ", parent, false);\n"
                + "        if (attachToParent) parent.addView(root);\n        return bind(root);\n    }\n\n"
                + "    public static " + cls + " bind(View view) {\n        " + rootType + " rootView = (" + rootType + ") view;\n" + finds
                + "        return new " + cls + "(rootView" + args + ");\n    }\n}\n";
        Path out = gen.resolve(PKG.replace('.', '/') + "/databinding/" + cls + ".java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }
}
