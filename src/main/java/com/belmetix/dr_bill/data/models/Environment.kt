package com.belmetix.dr_bill.data.models

/**
 * Backend the app talks to. Custom takes a base URL typed in on the login screen. The system property
 * drbill.baseUrl, where set, points Production elsewhere (runs and tests point it at the local backend).
 */
enum class Environment(var baseUrl: String) {
    Production(System.getProperty("drbill.baseUrl") ?: "https://api.clinic-app.example/"),
    Staging("https://staging-api.clinic-app.example/"),
    Custom("");
}
