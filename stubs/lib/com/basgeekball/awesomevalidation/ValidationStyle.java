// Stand-in for com.basgeekball:awesome-validation (no registry serves it): the validation styles.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC,
    COLORATION,
    UNDERLABEL,
    TEXT_INPUT_LAYOUT
}
