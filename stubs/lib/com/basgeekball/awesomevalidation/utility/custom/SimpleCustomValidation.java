// Stand-in for com.basgeekball:awesome-validation (no registry serves it): a custom rule on the text.
package com.basgeekball.awesomevalidation.utility.custom;

public interface SimpleCustomValidation {
    boolean compare(String input);
}
