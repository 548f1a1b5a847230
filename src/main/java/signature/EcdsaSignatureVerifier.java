/*
 * Verifies signatures through the standard Signature API and accepts the signature either as 64
 * raw bytes or already encoded. A 64-byte input is split into two integers and re-encoded as an
 * ASN.1 sequence before the check, while any other length is passed through unchanged.
 */
package signature;

import asn1.ElementOutputStream;
import asn1.ElementVector;
import asn1.IntegerElement;
import asn1.SequenceElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

final class EcdsaSignatureVerifier extends SignatureVerifier {

    private static final String verifierConstant = atd.text.StringDecoder.decode(-878499293301815L);

    public EcdsaSignatureVerifier() {}


    private Signature createSignature() throws GeneralSecurityException {
        return Signature.getInstance(
            atd.text.StringDecoder.decode(-878396214086711L));
    }


    @Override
    public String getAlgorithm() {
        return atd.text.StringDecoder.decode(-878370444282935L);
    }


    @Override
    public boolean verify(byte[] signature, byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        Signature sig = createSignature();
        sig.initVerify(publicKey);
        sig.update(data);
        byte[] derSignature = toDerSignature(signature);
        // A new Signature object is made on each call, and the data is fed in before the converted
        // signature is checked.
        return sig.verify(derSignature);
    }


    // A 64-byte signature is split into two halves, which are written as a sequence of two integers.
    private byte[] toDerSignature(byte[] rawSignature) throws GeneralSecurityException {

        if (rawSignature.length != 64) {
            // Inputs of any other length are taken to be encoded already and are returned as they
            // are.
            return rawSignature;
        }

        int i2 = rawSignature.length / 2;
        byte[] sequence1 = Arrays.copyOfRange(rawSignature, 0, i2);
        byte[] sequence2 = Arrays.copyOfRange(rawSignature, i2, rawSignature.length);
        ElementVector asn1Enc = new ElementVector();
        // The sign argument 1 reads each half as unsigned, so a leading byte with its high bit set
        // still gives a positive integer. For example, bytes 0 to 31 become the first integer and
        // bytes 32 to 63 the second.
        asn1Enc.add(new IntegerElement(new BigInteger(1, sequence1)));
        asn1Enc.add(new IntegerElement(new BigInteger(1, sequence2)));

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        ElementOutputStream ais = ElementOutputStream.create(baos, atd.text.StringDecoder.decode(-878464933563447L));

        try {
            ais.writeElement(new SequenceElement(asn1Enc));
        }
        catch (IOException ex) {
            // A write failure is rethrown as a SignatureException, so callers only ever see a
            // GeneralSecurityException.
            throw new SignatureException(atd.text.StringDecoder.decode(-878482113432631L), ex);
        }

        return baos.toByteArray();
    }
}
