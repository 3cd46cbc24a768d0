/*
 * Holds TLS helpers: an X509TrustManager implementation, a HostnameVerifier that defers to the
 * platform default, and a factory that builds an SSLSocketFactory trusting one certificate read
 * from the app's assets. HttpUtils installs the hostname verifier on its OkHttp client.
 */
package com.selvelio.dance.http;

import com.selvelio.dance.app.AppApplication;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCerts implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no issuers are advertised as accepted.
        return new X509Certificate[0];
    }

    /**
     * 使用系统默认的主机名校验
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Delegates to HttpsURLConnection's default verifier, so a host passes only when the
            // platform's usual name matching accepts it for the session's certificate.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    /**
     * 用assets中内置的证书创建SSLSocketFactory，失败时返回null
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        // Stays null unless every step below succeeds, so callers must handle a null return.
        SSLSocketFactory ssfFactory = null;
        try {

            KeyStore clientKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The asset must exist; if it does not, open throws an IOException, which is caught
            // below, and the method returns null.
            InputStream caInput = AppApplication.app.getAssets().open("citizen-cloud.cer");
            Certificate ca;
            try {
                clientKeyStore.load(null, null);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                ca = cf.generateCertificate(caInput);
            } finally {
                // The finally block closes the asset stream even when certificate parsing throws.
                caInput.close();
            }
            clientKeyStore.load(null, null);
            // The keystore holds only this certificate, under the alias "trust", so the trust
            // managers built from it accept chains that lead to it.
            clientKeyStore.setCertificateEntry("trust", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(clientKeyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is presented during the
            // handshake.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure is only printed; execution falls through to return the still-null
            // factory.
            e.printStackTrace();
        }
        return ssfFactory;
    }

}
