// Stands in for the device's "AndroidKeyStore" security provider, which Robolectric lacks: a KeyStore keeping secret
// keys in memory and an AES KeyGenerator that honours a KeyGenParameterSpec's alias and key size. The keys are plain
// AES keys, so the JDK's own ciphers (e.g. "AES/GCM/NoPadding") work with them. The host calls install() before the
// app first opens its encrypted preferences.
package androidkeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** The keys of this class loader's keystore, by alias. */
private val entries = ConcurrentHashMap<String, KeyEntry>()

private class KeyEntry(val key: SecretKey, val created: Date = Date())

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {
    init {
        put("KeyStore.$NAME", AndroidKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", AndroidKeyStoreAesKeyGenerator::class.java.name)
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /** Registers the provider, replacing one registered under this name by another class loader (sandbox). */
        @JvmStatic
        fun install() {
            if (Security.getProvider(NAME)?.javaClass == AndroidKeyStoreProvider::class.java) return
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}

class AndroidKeyStoreSpi : KeyStoreSpi() {
    override fun engineLoad(stream: InputStream?, password: CharArray?) {
    }

    override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()

    override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key

    override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.SecretKeyEntry(it.key) }

    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        if (key !is SecretKey) throw KeyStoreException("Only secret keys are kept")
        entries[alias] = KeyEntry(key)
    }

    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw KeyStoreException("Only secret keys are kept")

    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw KeyStoreException("Only secret keys are kept")

    override fun engineDeleteEntry(alias: String) {
        entries.remove(alias)
    }

    override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())

    override fun engineContainsAlias(alias: String) = entries.containsKey(alias)

    override fun engineSize() = entries.size

    override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)

    override fun engineIsCertificateEntry(alias: String) = false

    override fun engineGetCertificate(alias: String): Certificate? = null

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

    override fun engineGetCertificateAlias(cert: Certificate): String? = null

    override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
}

class AndroidKeyStoreAesKeyGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    private var random = SecureRandom()

    override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is required")

    override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is required")

    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        val spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("A KeyGenParameterSpec is required")
        val bits = if (spec.keySize == -1) 128 else spec.keySize
        if (bits !in listOf(128, 192, 256)) throw InvalidAlgorithmParameterException("Unsupported AES key size: $bits")
        this.spec = spec
        random?.let { this.random = it }
    }

    override fun engineGenerateKey(): SecretKey {
        val spec = checkNotNull(spec) { "Not initialized" }
        val bits = if (spec.keySize == -1) 128 else spec.keySize
        // The device keystore enforces the purposes, block modes and paddings in the spec and
        // gives null from getEncoded; this stub ignores all three, and its key bytes can be read.
        val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
        entries[spec.keystoreAlias] = KeyEntry(key)
        return key
    }
}
