import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Links the app's res/ plus every unpacked AAR's res/ with Debian's aapt (aapt1, v10)
 * against framework-res.apk (API 29). Run from Maven with `java build-tools/AaptLink.java k=v...`
 * (JDK 11+ single-file source launch, no dependencies).
 *
 * Steps:
 *  0. Unzip each AAR: manifest, R.txt, res/ to the work dir; classes.jar + libs/*.jar classes to
 *     target/classes (test-scoped AARs: classes to target/test-classes).
 *  1. Copy each AAR's res/ and make it aapt1-compatible (see fixRes).
 *  2. Build a stub "android" include declaring android:lStar; aapt package -> resources apk
 *     (Robolectric's android_resource_apk) + R.txt.
 *  3. Drop aapt's R.java for the app package (the app ships hand-written ones) and fail the
 *     build when a resource that res/ defines has another id than a hand-written R gives it.
 *  (The app's res/ is linked from a copy with a values/public.xml that pins each resource it
 *   defines to the id that the hand-written R classes give it, and declares the pinned ids.)
 *  4. Library R classes: from each AAR's R.txt (default) or aapt --extra-packages (libR=extra-packages).
 */
public class AaptLink {
  static final Map<String, String> A = new HashMap<>();
  static final List<String> DROPPED = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '=', so a value may itself contain '='. An argument
    // without '=' throws, and a repeated key keeps its last value.
    for (String a : args) { int i = a.indexOf('='); A.put(a.substring(0, i), a.substring(i + 1)); }
    Path aars = Paths.get(arg("aars"));           // target/aars/<artifactId>.aar
    Path work = Paths.get(arg("work"));           // target/aapt
    Path gen = Paths.get(arg("gen"));             // generated R sources
    String appPackage = arg("appPackage");
    String handR = arg("handwrittenR");
    // fixRes deletes every -vN resource directory with N above this. The default matches the API
    // 29 framework-res.
    int maxApi = Integer.parseInt(A.getOrDefault("maxResApi", "29"));

    // Cleared first so that files from an earlier run, such as R classes of a library since
    // removed, cannot survive into this build.
    deleteTree(work); deleteTree(gen);
    Files.createDirectories(work); Files.createDirectories(gen);

    // Library precedence = order of the <type>aar</type> dependencies in pom.xml, highest first
    // (aapt1: the first -S wins). AARs not found there go last.
    List<String> order = new ArrayList<>();
    // Non-greedy and DOTALL, so each <dependency> block is matched on its own across lines and an
    // aar type stays tied to its own artifactId.
    Matcher dm = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(read(Paths.get(arg("pom"))));
    while (dm.find()) {
      if (!dm.group(1).contains("<type>aar</type>")) continue;
      Matcher am = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(dm.group(1));
      if (am.find()) order.add(am.group(1).trim());
    }
    // target/aars/<artifactId>.aar (maven-dependency-plugin copy-dependencies, stripVersion):
    // unzip manifest + res/ for aapt, and the classes of classes.jar + libs/*.jar into target/classes.
    Path classes = Paths.get(arg("classes"));
    List<Path> libs = new ArrayList<>();
    try (Stream<Path> s = Files.list(aars)) {
      // Sorted by name so that the stable sort below leaves AARs missing from the pom in name
      // order.
      for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
        Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        unzipAar(aar, dir, classes);
        libs.add(dir);
      }
    }
    // test-scoped AARs (Robolectric's androidx.test deps): classes only, into target/test-classes
    Path testAars = Paths.get(A.getOrDefault("testAars", "-"));
    if (Files.isDirectory(testAars)) {
      try (Stream<Path> s = Files.list(testAars)) {
        for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList()))
          unzipAar(aar, work.resolve("test-aar").resolve(aar.getFileName().toString()), Paths.get(arg("testClasses")));
      }
    }
    // This is a stable sort on pom position. Unlisted AARs get 10_000 and follow every listed one,
    // e.g. order [b, a] with libs [a, b, c] gives [b, a, c].
    libs.sort(Comparator.comparingInt(p -> { int i = order.indexOf(p.getFileName().toString()); return i < 0 ? 10_000 : i; }));

    List<String> resArgs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    for (Path lib : libs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      // An AAR with no manifest package contributes neither resources nor an R class.
      if (pkg == null) continue;
      packages.add(pkg);
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res) || isEmpty(res)) continue;
      Path fixed = work.resolve("res").resolve(lib.getFileName().toString());
      copyTree(res, fixed);
      fixRes(fixed, maxApi);
      resArgs.add("-S"); resArgs.add(fixed.toString());
    }
    packages.remove(appPackage);
    if (!DROPPED.isEmpty()) System.out.println("[aapt] dropped res dirs newer than API " + maxApi + ": " + DROPPED);

    // Stub "android" package declaring the API 31 attr android:lStar (0x01010647), which
    // androidx.core >= 1.7 references from values/ and framework-res API 29 lacks.
    Path stubApk = work.resolve("android-stub.apk");
    // -x gives the stub the package id 0x01 like the framework, hence the entryCount warnings
    // filtered in run.
    run(List.of(arg("aapt"), "package", "-f", "-x", "-M", arg("stubManifest"), "-S", arg("stubRes"), "-F", stubApk.toString()));

    // The -S order is the precedence order: the pinned app copy comes first and overrides every
    // library, then the libraries as sorted above. The stub include precedes framework-res.
    List<String> cmd = new ArrayList<>(List.of(arg("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--min-sdk-version", A.getOrDefault("minSdk", "24"), "--target-sdk-version", A.getOrDefault("targetSdk", "35"),
        "-M", arg("manifest"),
        "-I", stubApk.toString(), "-I", arg("framework"),
        "-S", pinAppRes(Paths.get(arg("appRes")), handR, work).toString()));
    cmd.addAll(resArgs);
    if (A.containsKey("assets") && Files.isDirectory(Paths.get(A.get("assets")))) { cmd.add("-A"); cmd.add(A.get("assets")); }
    boolean extraPackages = A.getOrDefault("libR", "rtxt").equals("extra-packages");
    if (extraPackages) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // --output-text-symbols writes R.txt into work, which checkHandwrittenR and writeLibraryRs
    // read after the link.
    cmd.addAll(List.of("-J", gen.toString(), "-F", arg("apk"), "--output-text-symbols", work.toString()));
    System.out.println("[aapt] " + String.join(" ", cmd));
    run(cmd);

    // The app keeps its hand-written R.java: remove aapt's copy (kept aside for diffing).
    Path genAppR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    // Throws NoSuchFileException when aapt wrote no R.java for appPackage, e.g. when the manifest
    // declares another package.
    Files.move(genAppR, work.resolve("R.java.aapt-generated"), StandardCopyOption.REPLACE_EXISTING);
    // Runs after the link because it compares against the ids aapt just assigned. A mismatch fails
    // the build before any library R class is written.
    checkHandwrittenR(handR, work.resolve("R.txt"));
    // Default: one R class per library package holding only the symbols listed in that AAR's own
    // R.txt, with the ids aapt assigned (what AGP does). --extra-packages instead writes every
    // symbol into every package: ~100 MB of R.java for 40 AARs and +20 s of javac.
    if (!extraPackages) writeLibraryRs(libs, work.resolve("R.txt"), gen, appPackage);
  }

  /** Hand-written R fields: "type name" (dots as underscores) -> id, across all the given R files. */
  static Map<String, Long> handwrittenIds(String handRs) throws IOException {
    // Keys look like "string app_name". A field repeated across the given files keeps the value
    // from the last file.
    Map<String, Long> ids = new LinkedHashMap<>();
    for (String handR : handRs.split(",")) {
      // Comments are stripped first so that commented-out fields are not read as ids.
      String src = read(Paths.get(handR)).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
      Matcher cls = Pattern.compile("class\\s+(\\w+)\\s*\\{([^{}]*(?:\\{[^{}]*\\}[^{}]*)*)\\}").matcher(src);
      while (cls.find()) {
        if (cls.group(1).equals("R")) continue;
        // Long.decode takes hex like 0x7f0a0001 or decimal. Any other initializer, such as a
        // constant reference, throws NumberFormatException.
        Matcher f = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*([^;]+);").matcher(cls.group(2));
        while (f.find()) ids.put(cls.group(1) + " " + f.group(1), Long.decode(f.group(2).trim()));
      }
    }
    return ids;
  }

  /**
   * Copies the app's res/ and adds values/public.xml: every resource that res/ defines and a
   * hand-written R names is pinned to that id (aapt1 then keeps it), and every R.id is declared.
   */
  static Path pinAppRes(Path appRes, String handRs, Path work) throws IOException {
    Path res = work.resolve("app-res");
    copyTree(appRes, res);
    // Keys use underscores because R field names do. Values keep the dotted name that public.xml
    // must use, e.g. "style Theme_App" -> "Theme.App".
    Map<String, String> defined = new HashMap<>();   // "type name_with_underscores" -> real name
    // Names containing ':' are excluded, so references to android: attrs inside declare-styleable
    // do not count as app definitions.
    Pattern valueTag = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|plurals|array|string-array|integer-array)\\b[^>]*?\\bname=\"([^\":]+)\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Qualifiers are cut off: drawable-hdpi -> drawable, values-night -> values.
        String dir = p.getParent().getFileName().toString().split("-")[0];
        String file = p.getFileName().toString();
        if (dir.equals("values")) {
          String x = read(p);
          Matcher m = valueTag.matcher(x);
          while (m.find()) {
            // string-array and integer-array share R's array class.
            String type = m.group(1).endsWith("array") ? "array" : m.group(1);
            defined.put(type + " " + m.group(2).replace('.', '_'), m.group(2));
          }
          Matcher i = Pattern.compile("<item\\b([^>]*)>").matcher(x);
          while (i.find()) {
            Matcher t = Pattern.compile("\\btype=\"(\\w+)\"").matcher(i.group(1));
            Matcher n = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(i.group(1));
            if (t.find() && n.find()) defined.put(t.group(1) + " " + n.group(1).replace('.', '_'), n.group(1));
          }
        } else {
          // Strips the extension and a nine-patch .9: btn.9.png -> btn, logo.webp -> logo.
          String name = file.replaceFirst("(\\.9)?\\.[^.]+$", "");
          defined.put(dir + " " + name, name);
        }
      }
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int pinned = 0;
    for (Map.Entry<String, Long> e : handwrittenIds(handRs).entrySet()) {
      String[] tn = e.getKey().split(" ");
      String name = defined.get(e.getKey());
      // Every hand-written id is both declared and pinned, even when no layout creates it with
      // @+id.
      if (tn[0].equals("id")) {
        name = tn[1];
        pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
      }
      // Non-id fields with no resource in res/ get no public entry.
      if (name == null) continue;
      pub.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(name)
         .append("\" id=\"0x").append(Long.toHexString(e.getValue())).append("\"/>\n");
      pinned++;
    }
    Files.createDirectories(res.resolve("values"));
    Files.write(res.resolve("values").resolve("public.xml"), pub.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    System.out.println("[aapt] pinned " + pinned + " app resources to the hand-written ids");
    return res;
  }

  static void writeLibraryRs(List<Path> libs, Path rTxt, Path gen, String appPackage) throws IOException {
    Map<String, String> ids = new HashMap<>();   // "type name" -> "int|int[]" + value
    for (String line : Files.readAllLines(rTxt)) {
      // R.txt lines read "int id foo 0x7f0a0001" or "int[] styleable Bar { 0x7f040001, 0x7f040002
      // }". The limit of 4 keeps an array value whole.
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();  // pkg -> type -> names
    int missing = 0; List<String> missingSample = new ArrayList<>();
    for (Path lib : libs) {
      Path libR = lib.resolve("R.txt");
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      if (pkg == null || pkg.equals(appPackage) || !Files.exists(libR)) continue;
      TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(libR)) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        // Symbols that an AAR lists but the link lacks, such as those from dropped -vN dirs, are
        // counted and skipped. At most five are named in the log.
        if (!ids.containsKey(f[1] + " " + f[2])) { missing++; if (missingSample.size() < 5) missingSample.add(pkg + ":" + f[1] + "/" + f[2]); continue; }
        types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
      }
    }
    int fields = 0;
    for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPkg.entrySet()) {
      StringBuilder b = new StringBuilder("/* Generated by AaptLink from aapt's R.txt. */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
        b.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String name : t.getValue()) {
          // Ids come from the linked R.txt, not the AAR's own, so they match the apk.
          String[] v = ids.get(t.getKey() + " " + name).split(" ", 2);
          b.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ")
           .append(v[0].equals("int[]") ? v[1].trim() : v[1]).append(";\n");
          fields++;
        }
        b.append("  }\n");
      }
      b.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, b.toString().getBytes(StandardCharsets.UTF_8));
    }
    System.out.println("[aapt] library R classes: " + byPkg.size() + " packages, " + fields + " fields"
        + (missing > 0 ? "; " + missing + " AAR symbols not in the linked table (e.g. " + missingSample + ")" : ""));
  }

  /** Rewrites aapt2-only constructs that aapt1 rejects. */
  static void fixRes(Path res, int maxApi) throws IOException {
    // (a) drop configs newer than the framework aapt links against (values-v31, color-v31, ...):
    //     they reference android:color/system_* and other API 30+ resources.
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        // With maxApi 29, values-v31 and color-night-v31 are deleted and mipmap-anydpi-v26 stays.
        Matcher m = Pattern.compile("-v(\\d+)(?:$|-)").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { deleteTree(d); DROPPED.add(res.getFileName() + "/" + d.getFileName()); }
      }
    }
    // (b) collect <macro> definitions (aapt2 only) so @macro/x can be inlined.
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    // All macros of this library are collected before any file is rewritten, so a use may come
    // before its definition.
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macro.matcher(read(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path p : xmls) {
      String s = read(p), o = s;
      s = replaceAll(s, Pattern.compile("@macro/([A-Za-z0-9_.]+)"), m -> {
        String v = macros.get(m.group(1));
        // An undefined macro fails the build instead of reaching aapt1.
        if (v == null) throw new IllegalStateException("undefined macro " + m.group(1) + " in " + p);
        return v;
      });
      if (p.getParent().getFileName().toString().startsWith("values")) {
        s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // <id name="x"/> (aapt2) -> <item type="id" name="x"/>
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // <dimen>30%</dimen> (aapt2 accepts fractions in dimen) -> fraction-typed dimen item
        s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // format= on an android: attr inside declare-styleable re-defines it for aapt1
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      } else {
        // aapt1 cannot resolve forward @id/ references (aapt2 can): create them instead.
        s = s.replace("\"@id/", "\"@+id/");
      }
      if (!s.equals(o)) Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * Every resource that res/ defines and a hand-written R names must have the id that R gives it.
   * Fields of R with no resource behind them are left alone.
   */
  static void checkHandwrittenR(String handRs, Path rTxt) throws IOException {
    Map<String, Long> aapt = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] f = line.split(" ", 4);
      // Only int symbols are kept, so styleable arrays are not compared.
      if (f.length == 4 && f[0].equals("int")) aapt.put(f[1] + "." + f[2], Long.decode(f[3].trim()));
    }
    int checked = 0; List<String> bad = new ArrayList<>();
    for (String handR : handRs.split(",")) {
      String src = read(Paths.get(handR)).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
      Matcher cls = Pattern.compile("class\\s+(\\w+)\\s*\\{([^{}]*(?:\\{[^{}]*\\}[^{}]*)*)\\}").matcher(src);
      Pattern fld = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*([^;]+);");
      while (cls.find()) {
        String type = cls.group(1);
        if (type.equals("R")) continue;
        Matcher f = fld.matcher(cls.group(2));
        while (f.find()) {
          String key = type + "." + f.group(1);
          Long want = Long.decode(f.group(2).trim()), got = aapt.get(key);
          if (got == null) continue;
          checked++;
          if (!want.equals(got)) bad.add(handR + ": " + key + " hand-written 0x" + Long.toHexString(want) + " but aapt has 0x" + Long.toHexString(got));
        }
      }
    }
    if (!bad.isEmpty()) throw new IllegalStateException("R.java out of sync with public.xml:\n  " + String.join("\n  ", bad));
    System.out.println("[aapt] hand-written R: " + checked + " fields match aapt's R.txt");
  }

  static void unzipAar(Path aar, Path dir, Path classes) throws IOException {
    try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(aar.toFile())) {
      for (java.util.zip.ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/")) {
          Path t = dir.resolve(n); Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
        } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (java.util.zip.ZipInputStream jar = new java.util.zip.ZipInputStream(z.getInputStream(e))) {
            for (java.util.zip.ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              // classes, and the .kotlin_module files through which kotlinc finds top-level functions
              boolean module = c.getName().startsWith("META-INF/") && c.getName().endsWith(".kotlin_module");
              // Class files under META-INF, such as versioned ones, are skipped. A class present
              // in two jars keeps the last copy written.
              if (c.isDirectory() || !(module || c.getName().endsWith(".class") && !c.getName().startsWith("META-INF/"))) continue;
              Path t = classes.resolve(c.getName()); Files.createDirectories(t.getParent());
              Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    // stderr is merged so that one reader drains all of aapt's output while it runs.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    int noise = 0;
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        // libandroidfw warnings caused by the two 0x01 packages (stub + framework): harmless
        if (line.contains("entry count inconsistent") || line.contains("is beyond type entryCount")) { noise++; continue; }
        System.out.println(line);
      }
    }
    int rc = p.waitFor();
    if (noise > 0) System.out.println("[aapt] (" + noise + " 'entryCount' warnings from the android-stub include suppressed)");
    if (rc != 0) throw new IllegalStateException("aapt failed, exit " + rc);
  }

  static String arg(String k) { String v = A.get(k); if (v == null) throw new IllegalArgumentException("missing " + k + "="); return v; }
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
  static boolean isEmpty(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return !s.findAny().isPresent(); } }
  static String replaceAll(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
    // quoteReplacement keeps '$' and '\' in macro values literal.
    Matcher m = p.matcher(s); StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(b); return b.toString();
  }
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Deepest paths come first, so each directory is already empty when it is deleted.
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
