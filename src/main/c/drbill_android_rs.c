/* libdrbill_android_rs: the app's native rules (core/EmailRules, core/GoSecurePasswordRules), over JNI. */
#include <jni.h>
#include <ctype.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* An e-mail address: one '@', a local part of allowed characters without leading, trailing or double dots,
   and a domain of dot-separated labels (letters, digits, inner hyphens) whose last label has 2+ letters. */
static int email_is_valid(const char *s) {
    const char *at = strchr(s, '@');
    if (!at || at == s || strchr(at + 1, '@') || strlen(s) > 254) return 0;
    for (const char *p = s; p < at; p++) {
        if (!(isalnum((unsigned char)*p) || strchr("!#$%&'*+/=?^_`{|}~.-", *p))) return 0;
        if (*p == '.' && (p == s || p + 1 == at || p[1] == '.')) return 0;
    }
    const char *label = at + 1;
    int labels = 0;
    for (;;) {
        const char *end = label;
        while (*end && *end != '.') {
            if (!(isalnum((unsigned char)*end) || *end == '-')) return 0;
            end++;
        }
        if (end == label || *label == '-' || end[-1] == '-') return 0;
        labels++;
        if (!*end) {
            if (labels < 2 || end - label < 2) return 0;
            for (const char *p = label; p < end; p++) if (!isalpha((unsigned char)*p)) return 0;
            return 1;
        }
        label = end + 1;
    }
}

JNIEXPORT jboolean JNICALL Java_com_belmetix_dr_1bill_core_EmailRules_isValid(JNIEnv *env, jclass cls, jstring email) {
    if (!email) return JNI_FALSE;
    const char *s = (*env)->GetStringUTFChars(env, email, NULL);
    int valid = email_is_valid(s);
    (*env)->ReleaseStringUTFChars(env, email, s);
    return valid ? JNI_TRUE : JNI_FALSE;
}

/* GO Secure password rules: the message of the first rule the password breaks, or NULL. */
typedef struct { char *error; } password_rules;

static const char *password_error(const char *s) {
    size_t length = strlen(s);
    int upper = 0, lower = 0, digit = 0, space = 0;
    for (const char *p = s; *p; p++) {
        unsigned char c = (unsigned char)*p;
        upper |= isupper(c) != 0; lower |= islower(c) != 0; digit |= isdigit(c) != 0; space |= isspace(c) != 0;
    }
    if (length < 8) return "The password must be at least 8 characters long.";
    if (length > 64) return "The password must be at most 64 characters long.";
    if (space) return "The password must not contain spaces.";
    if (!upper) return "The password must contain an upper case letter.";
    if (!lower) return "The password must contain a lower case letter.";
    if (!digit) return "The password must contain a digit.";
    return NULL;
}

JNIEXPORT jlong JNICALL Java_com_belmetix_dr_1bill_core_GoSecurePasswordRules_init(JNIEnv *env, jclass cls, jstring password) {
    password_rules *rules = calloc(1, sizeof *rules);
    const char *s = password ? (*env)->GetStringUTFChars(env, password, NULL) : "";
    const char *error = password_error(s);
    if (error) rules->error = strdup(error);
    if (password) (*env)->ReleaseStringUTFChars(env, password, s);
    return (jlong)(intptr_t)rules;
}

JNIEXPORT jboolean JNICALL Java_com_belmetix_dr_1bill_core_GoSecurePasswordRules_do_1get_1isSuccess(JNIEnv *env, jclass cls, jlong me) {
    return ((password_rules *)(intptr_t)me)->error ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_com_belmetix_dr_1bill_core_GoSecurePasswordRules_do_1get_1errorMessage(JNIEnv *env, jclass cls, jlong me) {
    password_rules *rules = (password_rules *)(intptr_t)me;
    return rules->error ? (*env)->NewStringUTF(env, rules->error) : NULL;
}

JNIEXPORT void JNICALL Java_com_belmetix_dr_1bill_core_GoSecurePasswordRules_do_1delete(JNIEnv *env, jclass cls, jlong me) {
    password_rules *rules = (password_rules *)(intptr_t)me;
    free(rules->error);
    free(rules);
}
