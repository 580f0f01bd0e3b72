// Rewrites a jar built against the old Android support library to the AndroidX names the app has
// (what the Android build's Jetifier does), with ASM's ClassRemapper.
// java -cp <asm jars> scripts/Jetify.java <in.jar> <out.jar>
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

/**
 * main builds a remapper over NAMES, then copies each entry of args[0] into args[1], rewriting
 * class files only.
 */
public class Jetify {
    /** Old package or class to its AndroidX name; a class also maps its nested classes. */
    static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        // Keys ending in a slash are package prefixes covering every subpackage; other keys name a
        // class and its nested classes.
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        // Must stay above the android/support/v4/view/ prefix, as map takes the first match:
        // android/support/v4/view/ViewPager$OnPageChangeListener becomes
        // androidx/viewpager/widget/ViewPager$OnPageChangeListener, not
        // androidx/core/view/ViewPager$OnPageChangeListener.
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : NAMES.entrySet()) {
                    String from = e.getKey();
                    boolean matches = from.endsWith("/") ? name.startsWith(from)
                            : name.equals(from) || name.startsWith(from + "$");
                    // The tail after the key is kept, and a class key followed by anything but $
                    // does not match, so ViewPagerX would fall through to the prefix entry.
                    if (matches) return e.getValue() + name.substring(from.length());
                }
                return name;
            }
        };
        try (JarFile in = new JarFile(args[0]); JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]))) {
            for (Enumeration<JarEntry> entries = in.entries(); entries.hasMoreElements(); ) {
                JarEntry entry = entries.nextElement();
                byte[] bytes = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // Flag 0 recomputes neither frames nor max stack sizes; the reader's values
                    // pass through with only names changed, so no class must be loaded to find
                    // common supertypes.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carries only the name; reusing the source entry could bring a
                // compressed size and CRC that no longer fit the rewritten bytes.
                out.putNextEntry(new JarEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
