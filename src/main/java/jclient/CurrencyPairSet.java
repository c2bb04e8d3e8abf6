/*
 * Set of pair keys such as currency plus "/" plus type, loaded from a comma-separated string. Each
 * load first clears the set, so an empty input leaves it empty.
 */
package jclient;

import java.util.HashSet;
import java.util.StringTokenizer;

import jfix.Currencies;
import jfix.SecurityType;

import jutils.NumberUtils;

public class CurrencyPairSet extends HashSet{
  
  void loadPairs(String pairs){
    clear();
    if(NumberUtils.isEmpty(pairs)) return;
    StringTokenizer st=new StringTokenizer(pairs, ",");
    while (st.hasMoreTokens()) add(st.nextToken());    
  }
  
  public boolean containsPair(String currency, SecurityType securityType){
    String suffix=securityType.toString();
    // Combo types are looked up under the suffix COMB, with the currency passed through
    // Currencies.orDefault against USD.
    if(securityType== SecurityType.COMBO){
      currency=Currencies.orDefault(currency,"USD");
      suffix="COMB";      
    }
    return contains(currency+"/"+suffix);
  }
}
