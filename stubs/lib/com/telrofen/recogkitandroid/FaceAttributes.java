// Stand-in for the recognition kit's FaceAttributes (com.telrofen.recogkitandroid): the attributes
// the vendor's native face checks find on a face, which no registry serves.
package com.telrofen.recogkitandroid;

public class FaceAttributes {
}
