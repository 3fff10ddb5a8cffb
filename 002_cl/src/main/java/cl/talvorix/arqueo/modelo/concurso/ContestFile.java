/*
 * Holds one contest's eligibility and subsidy settings, mostly as strings, plus lists of comunas,
 * economic sectors and ethnic groups and an InitDateTime. Most accessors return exactly what was
 * stored. A few transform the value on read: the tax getters turn a stored percentage into a
 * fraction, getSex expands one-letter codes into Spanish labels, and the comunas list is sorted in
 * place by both its setter and its getter.
 */
package cl.talvorix.arqueo.modelo.concurso;

import java.util.ArrayList;
import java.util.Collections;

public class ContestFile {
    protected String contestId;
    protected String urlpostulator;
    protected String name;
    protected String call;
    protected String cofinancing;
    protected String companySize;
    protected String region;
    protected String impuestoRenta;
    protected String iva;
    protected String minAge;
    protected String maxAge;
    protected String minSubsidy;
    protected String maxSubsidy;
    protected String previousWinner;
    protected String sex;
    protected String type;
    protected String version;
    
    private ArrayList<String> comunas;
    protected ArrayList<String> economicSectors;
    private ArrayList<String> ethnicGroups;
    protected InitDateTime initDateTime;
    /**
     * Transient, so Java serialization does not write it. After deserialization it reads 0 until
     * setNumberOfPlans is called.
     */
    private transient int numberOfPlans;
    
    /**
     * Leaves every reference field null and numberOfPlans at 0. In that state getSex and
     * getComunas throw NullPointerException until sex and comunas are set.
     */
    public ContestFile(){
        
    }
    
    /**
     * Stores the three lists by reference without sorting, so the comunas keep the caller's order
     * until getComunas or setComunas sorts them. The first parameter, contestld, goes into
     * contestId. numberOfPlans is not set here and stays 0.
     */
    public ContestFile(String contestld, String call, String cofinancing, String companySize, String region, String impuestoRenta, String iva, String minAge, String maxAge, String minSubsidy, String maxSubsidy, String name, String previousWinner, String sex, String type, String version, ArrayList<String> comunas, ArrayList<String>economicSectors, ArrayList<String> ethnicGroups, InitDateTime initDateTime, String urlpostulator) {
        this.contestId = contestld;
        this.call = call;
        this.cofinancing = cofinancing;
        this.companySize = companySize;
        this.region = region;
        this.impuestoRenta = impuestoRenta;
        this.iva = iva;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.minSubsidy = minSubsidy;
        this.maxSubsidy = maxSubsidy;
        this.name = name;
        this.previousWinner = previousWinner;
        this.sex = sex;
        this.ethnicGroups = ethnicGroups;
        this.comunas = comunas;
        this.economicSectors = economicSectors;
        this.type = type;
        this.initDateTime = initDateTime;
        this.version = version;
        this.urlpostulator = urlpostulator;
    }
    
    public void setContestId(String contestId) {
        this.contestId = contestId;
    }
    
    public String getContestId() {
        return contestId;
    }
    
    public ArrayList<String> getEconomicSectors(){
        return economicSectors;
    }
    
    public void setUrlpostulator(String urlpostulator){
        this.urlpostulator = urlpostulator;
    }
    
    public String getUrlpostulator(){
        return urlpostulator;
    }
    
    public void setEconomicSectors(ArrayList<String> economicSectors){
        this.economicSectors = economicSectors;
    }
    
    public void setInitDateTime(InitDateTime initDateTime) {
        this.initDateTime = initDateTime;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
    public String getVersion() {
        return version;
    }
    
    public String getCall() {
        return call;
    }
    
    public void setCall(String value) {
        this.call = value;
    }
    
    public String getCofinancing() {
        return cofinancing;
    }

    public void setCofinancing(String value) {
        this.cofinancing = value;
    }

    public String getCompanySize() {
        return companySize;
    }

    public void setCompanySize(String value) {
        this.companySize = value;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String value) {
        this.region = value;
    }

    /**
     * Parses the stored percentage and divides it by 100 on every read, so "17" or "17.0" returns
     * "0.17". The field itself stays a percentage, so passing this result back to setImpuestoRenta
     * would divide by 100 a second time on the next read. Text that fails to parse is returned
     * unchanged after its stack trace is printed.
     */
    public String getImpuestoRenta() {
        try {
            Double d = Double.parseDouble(impuestoRenta);
            d = d / 100;
            return "" + d ;
        }
        catch(NumberFormatException nfe) {
            nfe.printStackTrace();
            
            if(impuestoRenta.equals("17.0")) {
                return "0.17";
            }
            
            return impuestoRenta;
        }
        
    }

    public void setImpuestoRenta(String value) {
        this.impuestoRenta = value;
    }

    /**
     * Applies the same conversion as getImpuestoRenta to iva, so a stored "19" or "19.0" returns
     * "0.19". Unparseable text comes back as stored, and feeding the result back through setIva
     * would divide it again.
     */
    public String getIva() {
        try {
            Double d = Double.parseDouble(iva);
            d = d / 100;
            return "" + d ;
        }
        catch(NumberFormatException nfe) {
            nfe.printStackTrace();
            
            if(iva.equals("19.0")) {
                return "0.19";
            }
            
            return iva;
        }
        
    }

    public void setIva(String value) {
        this.iva = value;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String value) {
        this.minAge = value;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String value) {
        this.maxAge = value;
    }

    public String getMinSubsidy() {
        return minSubsidy;
    }

    public void setMinSubsidy(String value) {
        this.minSubsidy = value;
    }

    public String getMaxSubsidy() {
        return maxSubsidy;
    }

    public void setMaxSubsidy(String value) {
        this.maxSubsidy = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPreviousWinner() {
        return previousWinner;
    }

    public void setPreviousWinner(String value) {
        this.previousWinner = value;
    }

    /**
     * Compares the trimmed code case-sensitively: "a" means both sexes, "m" male only and "f"
     * female only. Any other value, such as "M" or "x", is returned exactly as stored, without
     * trimming. A null sex throws NullPointerException.
     */
    public String getSex() {
        if(this.sex.trim().equals("a")) {
            return "Masculino y Femenino";
        }
        else if(this.sex.trim().equals("m")) {
            return "Sólo Masculino";
        }
        else if(this.sex.trim().equals("f")) {
            return "Sólo Femenino";
        }
        else{
            return this.sex;
        }
    }

    public void setSex(String value) {
        this.sex = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }
    
    public InitDateTime getInitDateTime() {
        return initDateTime;
    }
    
    /**
     * Sorts the stored list in place on every call and returns that same object. Any order a
     * caller gives it is therefore lost, and a null list makes Collections.sort throw.
     */
    public ArrayList<String> getComunas() {
    	Collections.sort(comunas);
        return comunas;
    }
    
    /**
     * Sorts the caller's own list before storing it, so the argument is reordered and stays shared
     * with this object.
     */
    public void setComunas(ArrayList<String> comunas) {
    	Collections.sort(comunas);
        this.comunas = comunas;
    }

    public int getNumberOfPlans() {
    	return numberOfPlans;
    }

    public void setNumberOfPlans(int numberOfPlans) {
    	this.numberOfPlans = numberOfPlans;
    }
    
    public ArrayList<String> getEthnicGroups(){
        return ethnicGroups;
    }
    
    public void setEthnicGroups(ArrayList<String> ethnicGroups){
        this.ethnicGroups = ethnicGroups;
    }
    
}
