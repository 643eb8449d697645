// Stand-in only (Forge's loader is replaced): loads one mod the way FML does, in the game's order.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ModLoader {
    private static final Logger LOGGER = LogManager.getLogger();
    private static String activeNamespace = "minecraft";
    private static Class<?> loaded;

    /**
     * Sets the dist, constructs the @Mod class with a fresh mod bus, registers the @Mod.EventBusSubscriber
     * classes of the same classpath root, fires the registry events (blocks, items, then the others), common
     * setup with its queued work, and on the client client setup. Once per JVM; a second call for the same
     * class does nothing.
     */
    public static synchronized void load(Dist dist, Class<?> modClass) {
        if (loaded != null) {
            if (loaded == modClass) return;
            throw new IllegalStateException("Already loaded " + loaded.getName());
        }
        loaded = modClass;
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " has no @Mod");
        String modid = mod.value();
        FMLEnvironment.dist = dist;
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        activeNamespace = modid;
        try {
            LOGGER.info("Loading mod {} ({})", modid, dist);
            modClass.getDeclaredConstructor().newInstance();
            // Subscriber classes come from the @Mod class's code source on the classpath, whereas
            // FML takes them from the mod file's annotation scan data.
            for (Class<?> c : scan(modClass)) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modid))) continue;
                if (!Arrays.asList(sub.value()).contains(dist)) continue;
                sub.bus().bus().get().register(c);
            }
            for (IForgeRegistry<?> r : ForgeRegistries.getAll()) fireRegister(modBus, r);
            // Listeners run one after another on this thread, whereas FML dispatches common setup
            // to the mods on parallel worker threads.
            modBus.post(new FMLCommonSetupEvent());
            DeferredWorkQueue.runTasks();
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                DeferredWorkQueue.runTasks();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to load mod " + modid, e);
        } finally {
            activeNamespace = "minecraft";
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fireRegister(IEventBus bus, IForgeRegistry r) {
        bus.post(new RegistryEvent.Register(r.getRegistryName(), r));
    }

    // stand-in only: namespace for registry names given without one (the mod being loaded, else minecraft)
    public static String getActiveNamespace() {
        return activeNamespace;
    }

    // The classes in the directory or jar modClass was loaded from, by name.
    private static List<Class<?>> scan(Class<?> modClass) {
        List<String> names = new ArrayList<>();
        try {
            Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                            .forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry e : Collections.list(jar.entries()))
                        if (e.getName().endsWith(".class")) names.add(e.getName());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException("Cannot scan the classes of " + modClass, e);
        }
        Collections.sort(names);
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (n.endsWith("module-info.class") || n.endsWith("package-info.class")) continue;
            String cn = n.substring(0, n.length() - 6).replace('/', '.');
            try {
                classes.add(Class.forName(cn, false, modClass.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                LOGGER.warn("Skipping class {}: {}", cn, e.toString());
            }
        }
        return classes;
    }
}
