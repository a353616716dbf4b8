/*
 * Registers, as a JCA provider named "AndroidKeyStore", a key store and an AES key generator that
 * share the companion map keys. A key made by the generator is then found by the key store under
 * its alias. The map lasts for the whole JVM process and nothing here clears it, so keys outlive a
 * test unless deleted. Loading and storing do nothing, and certificate entries are not supported.
 */
package com.belmetix.dr_bill

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the phone's hardware-backed "AndroidKeyStore" (a device, which Robolectric lacks): an in-memory
 * key store with an AES key generator that stores each key under its KeyGenParameterSpec alias.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "Stand-in for the device key store") {
  init {
    // These entries map service names to class names, which the provider instantiates by name
    // through their no-argument constructors.
    put("KeyStore.AndroidKeyStore", Store::class.java.name)
    put("KeyGenerator.AES", AesGenerator::class.java.name)
  }

  companion object {
    /**
     * Synchronized so that generator and store calls from different threads see one consistent
     * map.
     */
    val keys: MutableMap<String, Key> = Collections.synchronizedMap(LinkedHashMap())
  }

  class AesGenerator : KeyGeneratorSpi() {
    private var alias = ""
    override fun engineInit(random: SecureRandom?) = Unit
    /**
     * Only a KeyGenParameterSpec is accepted; any other spec type throws ClassCastException.
     */
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
    override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
    /**
     * Always 32 random bytes (an AES-256 key) whatever key size was asked for, and it replaces any
     * key under the same alias.
     */
    override fun engineGenerateKey(): SecretKey =
      SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
  }

  class Store : KeyStoreSpi() {
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String?): Certificate? = null
    override fun engineGetCreationDate(alias: String?): Date? = null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
    override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    /**
     * Enumerates a copy of the aliases, so later changes to the map do not affect it.
     */
    override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
    override fun engineSize(): Int = keys.size
    /**
     * Every alias held is a key entry, since only keys are stored.
     */
    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String?): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
  }
}
