/* Stand-in for the device's native library libhardreader (card reader power and scan switches) that
   com.zenridex.tps550.api.hardreader.HardReader loads: both switches answer 0, success. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_zenridex_tps550_api_hardreader_HardReader_hardreader_1power(JNIEnv *env, jclass cls, jint flag)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_com_zenridex_tps550_api_hardreader_HardReader_hardreader_1scan(JNIEnv *env, jclass cls, jint check)
{
	return 0;
}
