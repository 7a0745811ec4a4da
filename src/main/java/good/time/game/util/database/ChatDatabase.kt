package good.time.game.util.database

import android.app.ActivityManager
import android.content.Context
import android.util.Log

import i1.b0
import i1.e0_2
import i1.f_2
import i1.j_2
import m.a_2
import n1.c_2

import java.util.ArrayDeque
import java.util.BitSet
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executor

import messages.MessageDao

abstract class ChatDatabase : b0() {
    companion object Provider {
        @Volatile
        private var instance: ChatDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized keeps two threads from each building one.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: build(context).also { instance = it }
        }

        fun build(context: Context): ChatDatabase {
            val config = b0.b_2()
            if (context == null) {
                throw IllegalArgumentException("Cannot provide null context for the database.")
            }
            val executor = a_2.d
            val factory = c_2()
            // 3 when the device reports it is not low-RAM; 2 otherwise, including when the
            // ActivityManager is null, because null == false is false. Write-ahead logging is
            // enabled further down only when this ends up as 3.
            val scene = if ((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.isLowRamDevice == false) 3 else 2
            val configuration =
                j_2(
                    context, "chat-db.db", factory, config, scene,
                    executor, executor, false, true,
                )
            // The generated implementation is named after the class, with "_Impl" appended
            val pkg = ChatDatabase::class.java.`package`!!.name
            val fullPackage = ChatDatabase::class.java.canonicalName!!
            // For ChatDatabase in package good.time.game.util.database this yields
            // "ChatDatabase_Impl". A nested class Outer.Inner would yield "Outer_Inner_Impl".
            val name = (if (pkg.isNotEmpty()) fullPackage.substring(pkg.length + 1) else fullPackage).replace('.', '_') + "_Impl"
            val impl =
                try {
                    val className = if (pkg.isEmpty()) name else pkg + "." + name
                    val aClass = Class.forName(className, true, ChatDatabase::class.java.classLoader)
                    aClass.newInstance() as ChatDatabase
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "cannot find implementation for ${ChatDatabase::class.java.canonicalName}. $name does not exist",
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Cannot access the constructor${ChatDatabase::class.java.canonicalName}",
                    )
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to create an instance of ${ChatDatabase::class.java.canonicalName}",
                    )
                }

            // impl.c must be set before the later steps, which pass it to impl.o and enable
            // write-ahead logging on it.
            impl.c = impl.e(configuration)
            val requiredSpecs = impl.g()
            val usedSpecs = BitSet()
            // Each required spec class takes the last provided instance assignable to it, scanning
            // from the end. If none matches, the build fails.
            for (spec in requiredSpecs) {
                var i = -1
                for (index in configuration.f.size - 1 downTo 0) {
                    if (spec.isAssignableFrom(configuration.f[index].javaClass)) {
                        usedSpecs.set(index)
                        i = index
                        break
                    }
                }
                if (i < 0) {
                    throw IllegalArgumentException("A required auto migration spec (${spec.canonicalName}) is missing in the database configuration.")
                }
                impl.g[spec] = configuration.f[i]
            }
            // Every provided spec must have been claimed by some required spec, so any leftover
            // instance is rejected.
            for (i2 in configuration.f.size - 1 downTo 0) {
                if (!usedSpecs.get(i2)) {
                    throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                }
            }
            // Register each auto migration unless a migration is already registered
            for (migration in impl.f()) {
                if (!(Collections.unmodifiableMap(configuration.d.a).containsKey(0))) {
                    val container = configuration.d
                    var versions = container.a[0]
                    if (versions == null) {
                        versions = TreeMap()
                        container.a[0] = versions
                    }
                    val existing = versions[0]
                    if (existing != null) {
                        Log.w("ROOM", "Overriding migration $existing with $migration")
                    }
                    versions[0] = migration
                }
            }
            val converter = impl.o(e0_2::class.java, impl.c)
            converter?.B = configuration
            if (impl.o(f_2::class.java, impl.c) != null) {
                Objects.requireNonNull(impl.d)
                throw NullPointerException()
            }
            // Write-ahead logging is on only when the configuration value is exactly 3.
            val wal = configuration.g == 3
            impl.c.setWriteAheadLoggingEnabled(wal)
            impl.f = null
            impl.b_4 = configuration.h
            ArrayDeque<Executor>()
            impl.e = false
            val typeConverters = impl.h()
            val usedConverterSet = BitSet()
            // Type converters follow the same rule as the specs above. Each required class takes
            // the last assignable provided instance and fails if none exists.
            for (converters in typeConverters.entries) {
                for (converter1 in converters.value) {
                    var i = -1
                    for (j in configuration.e.indices.reversed()) {
                        if (converter1.isAssignableFrom(configuration.e[j].javaClass)) {
                            usedConverterSet.set(j)
                            i = j
                            break
                        }
                    }
                    if (i < 0) {
                        throw IllegalArgumentException("A required type converter ($converter1) for ${converters.key.canonicalName} is missing in the database configuration.")
                    }
                    impl.k[converter1] = configuration.e[i]
                }
            }
            // Any provided converter not claimed by a required class is rejected.
            for (i in configuration.e.indices.reversed()) {
                if (!usedConverterSet.get(i)) {
                    throw IllegalArgumentException(
                        "Unexpected type converter ${configuration.e[i]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.",
                    )
                }
            }
            return impl
        }
    }

    abstract fun chatDao(): MessageDao
}
