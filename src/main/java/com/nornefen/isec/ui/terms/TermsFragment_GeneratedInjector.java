/*
 * Declares one method that injects dependencies into a given TermsFragment.
 */
package com.nornefen.isec.ui.terms;

public interface TermsFragment_GeneratedInjector {
  void injectTermsFragment(TermsFragment termsFragment);
}
