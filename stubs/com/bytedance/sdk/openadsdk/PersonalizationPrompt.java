// Stand-in for the Pangle SDK's personalization prompt (only a type here).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
