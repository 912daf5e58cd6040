/*
 * Stand-in for a detail of the device's crypto (not the app's code): Android's CipherOutputStream.close()
 * throws an IOException when the cipher's final block has bad padding (an Android-added behaviour), while
 * the JDK's swallows it and leaves a garbage file. This JCA provider, put first for each test by the tests'
 * runner (see README), serves "AES/CBC/PKCS5Padding" with the JDK's own cipher; only a bad final padding
 * met inside CipherOutputStream.close() is raised from there as Android's IOException. Every other answer
 * is the JDK's.
 */
package crypto;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class DeviceCipherProvider extends Provider {
  public DeviceCipherProvider() {
    super("DeviceCipher", "1.0", "the JDK's AES/CBC/PKCS5Padding, bad padding raised from CipherOutputStream.close()");
    put("Cipher.AES/CBC/PKCS5Padding", AesCbc.class.getName());
  }

  /** Puts the provider first, ahead of the Conscrypt provider that Robolectric inserts first for each test. */
  public static void install() {
    Security.removeProvider("DeviceCipher");
    Security.insertProviderAt(new DeviceCipherProvider(), 1);
  }

  public static final class AesCbc extends CipherSpi {
    private final Cipher jdk;

    public AesCbc() throws GeneralSecurityException { jdk = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE"); }

    @Override protected void engineSetMode(String mode) { }
    @Override protected void engineSetPadding(String padding) { }
    @Override protected int engineGetBlockSize() { return jdk.getBlockSize(); }
    @Override protected int engineGetOutputSize(int inputLen) { return jdk.getOutputSize(inputLen); }
    @Override protected byte[] engineGetIV() { return jdk.getIV(); }
    @Override protected AlgorithmParameters engineGetParameters() { return jdk.getParameters(); }

    @Override protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
      jdk.init(opmode, key, random);
    }

    @Override protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
      jdk.init(opmode, key, params, random);
    }

    @Override protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
      jdk.init(opmode, key, params, random);
    }

    @Override protected byte[] engineUpdate(byte[] input, int offset, int len) { return jdk.update(input, offset, len); }

    @Override protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset)
        throws ShortBufferException {
      return jdk.update(input, offset, len, output, outputOffset);
    }

    @Override protected byte[] engineDoFinal(byte[] input, int offset, int len)
        throws IllegalBlockSizeException, BadPaddingException {
      try { return input == null ? jdk.doFinal() : jdk.doFinal(input, offset, len); } catch (BadPaddingException e) { throw asInStream(e); }
    }

    @Override protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
        throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
      try {
        return input == null ? jdk.doFinal(output, outputOffset) : jdk.doFinal(input, offset, len, output, outputOffset);
      } catch (BadPaddingException e) { throw asInStream(e); }
    }

    /** Inside CipherOutputStream.close() the IOException that Android's stream throws; elsewhere the exception itself. */
    private static BadPaddingException asInStream(BadPaddingException e) {
      boolean inClose = StackWalker.getInstance().walk(frames -> frames.anyMatch(f ->
          f.getClassName().equals("javax.crypto.CipherOutputStream") && f.getMethodName().equals("close")));
      // This is thrown unchecked past the BadPaddingException signature, so close() ends with
      // Android's IOException instead of the JDK stream swallowing the error.
      if (inClose) DeviceCipherProvider.<RuntimeException>sneakyThrow(new IOException(e));
      return e;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable t) throws T { throw (T) t; }
}
