package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the Xiaomi ad mediation SDK's reward, handed to onAdReward.
 */
public class MMAdReward {
}
