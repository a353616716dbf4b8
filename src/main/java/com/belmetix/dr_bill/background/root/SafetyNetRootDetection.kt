/*
 * Requests a SafetyNet attestation for a fresh nonce and turns the signed JWS answer into a
 * RootState emitted by an RxJava Single. The success listener hands the nonce and JWS to
 * processAttestationResult. That method checks the signature with the key of the header's first
 * x5c certificate, checks that certificate's host name and chain, and then compares the echoed
 * nonce before reading basicIntegrity. Listeners run on the injected main executor.
 */
package com.belmetix.dr_bill.background.root

import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.api.client.util.Base64
import com.belmetix.dr_bill.common.errors.ErrorHandler
import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SigningKeyResolver
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.apache.http.conn.ssl.DefaultHostnameVerifier
import rx.Single
import timber.log.Timber

class SafetyNetRootDetection @Inject constructor(
  private val safetyNetClientProvider: Provider<SafetyNetClient>,
  @MainExecutor private val executor: Executor,
  private val errorHandler: ErrorHandler,
) {

  /**
   * The key comes from the token's own header, so the signature check only proves the token
   * matches that certificate; the host-name and chain checks are what tie it to a trusted issuer.
   */
  private val signingKeyResolver = object : SigningKeyResolver {
    override fun resolveSigningKey(header: JwsHeader<*>, claims: Claims) = getCertificate(header).publicKey
    override fun resolveSigningKey(header: JwsHeader<*>, plaintext: String) = getCertificate(header).publicKey
  }

  /**
   * Each subscription generates a new nonce and starts a new attestation; whichever listener fires
   * completes the Single once.
   */
  fun attest(): Single<RootState> = Single.fromEmitter<RootState> { emitter ->
    val nonce = generateNonce()
    safetyNetClientProvider.get()
      .attest(nonce, "YOUR_SAFETYNET_API_KEY")
      .addOnSuccessListener(executor) { response ->
        try {
          val result = response.jwsResult
          // Throws on a bad signature, host name, chain or nonce, or on a missing or mistyped
          // claim; all of these are caught below.
          emitter.onSuccess(processAttestationResult(nonce, result))
        } catch (e: Exception) {
          errorHandler.logInternal(e)
          // Any verification failure counts as Rooted, so a malformed or tampered answer never
          // yields NotRooted.
          emitter.onSuccess(RootState.Rooted)
        }
      }
      .addOnFailureListener(executor) { error ->
        if (error is ApiException) {
          Timber.w(error, "Could not reach SafetyNet attestation")
          // An unreachable service gives Unknown rather than Rooted, keeping it apart from a
          // failed verification.
          emitter.onSuccess(RootState.Unknown)
        } else {
          emitter.onError(error)
        }
      }
  }

  @VisibleForTesting
  @Throws(SSLException::class)
  fun processAttestationResult(nonce: ByteArray, jwsResult: String): RootState {
    // parseClaimsJws throws if the signature does not verify against the key returned by
    // signingKeyResolver.
    val jws = Jwts.parserBuilder()
      .setSigningKeyResolver(signingKeyResolver)
      .build()
      .parseClaimsJws(jwsResult)
    // Throws SSLException when the leaf certificate's names do not match attest.android.com.
    DefaultHostnameVerifier().verify("attest.android.com", getCertificate(jws.header))
    verifyCertificateChain(jws.header)
    // The claim is Base64 and must decode to exactly the bytes sent, so a token issued for another
    // request is rejected.
    val nonceMatches = Base64.decodeBase64(jws.body["nonce"] as String).contentEquals(nonce)
    if (!nonceMatches) {
      throw IllegalArgumentException("Invalid nonce received")
    }

    // Only a claim that is exactly true gives NotRooted; a missing or non-Boolean basicIntegrity
    // counts as Rooted.
    return if (jws.body["basicIntegrity"] as? Boolean == true) RootState.NotRooted else RootState.Rooted
  }

  /**
   * The result is the 14-byte prefix followed by 32 random bytes, 46 bytes in all under an
   * ASCII-compatible default charset.
   */
  @VisibleForTesting
  fun generateNonce(): ByteArray = "dr-bill-nonce-"
    .toByteArray(Charset.defaultCharset()) + ByteArray(32).also { SecureRandom().nextBytes(it) }

  // The signing certificate must chain up to a trusted root, not just carry the expected host name
  private fun verifyCertificateChain(header: JwsHeader<*>) {
    val certFactory = CertificateFactory.getInstance("X.509")
    // Keeps the x5c order, leaf first, decoding each Base64 entry to an X509Certificate.
    val chain = (header["x5c"] as ArrayList<String>)
      .map { certFactory.generateCertificate(ByteArrayInputStream(Base64.decodeBase64(it))) as X509Certificate }
      .toTypedArray()
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null KeyStore makes the factory use the platform's default trusted roots.
    trustManagerFactory.init(null as KeyStore?)
    // Throws if the chain does not reach a trusted root; the auth type is taken from the leaf
    // key's algorithm.
    trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
      .checkServerTrusted(chain, chain.first().publicKey.algorithm)
  }

  /**
   * The leaf is the first x5c entry; both the key resolver and the host-name check call this, and
   * it parses the certificate afresh on each call.
   */
  private fun getCertificate(header: JwsHeader<*>): X509Certificate {
    val certString = (header["x5c"] as ArrayList<String>).first()
    val certBytes = Base64.decodeBase64(certString)
    val certFactory = CertificateFactory.getInstance("X.509")
    return certFactory.generateCertificate(ByteArrayInputStream(certBytes)) as X509Certificate
  }
}
